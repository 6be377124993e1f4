/*
 * Holds an album's descriptive fields as Gson reads them from JSON keys. The prefixed properties
 * carry @JvmName on both accessors so that Java callers get the same accessor names the JSON keys
 * suggest. Every field is nullable and stays null when its key is absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlbumInfo {
    /**
     * Kotlin would name this property's accessors getAArtist and setAArtist, and the JvmName pair
     * renames them for Java; the same pattern repeats for each prefixed property below.
     */
    @SerializedName("a_artist")
    @Expose
    @get:JvmName("getaArtist")
    @set:JvmName("setaArtist")
    var aArtist: String? = null

    @SerializedName("a_desc")
    @Expose
    @get:JvmName("getaDesc")
    @set:JvmName("setaDesc")
    var aDesc: String? = null

    @SerializedName("a_likes")
    @Expose
    @get:JvmName("getaLikes")
    @set:JvmName("setaLikes")
    var aLikes: Int? = null

    @SerializedName("a_name")
    @Expose
    @get:JvmName("getaName")
    @set:JvmName("setaName")
    var aName: String? = null

    /**
     * The price is kept as text, so any arithmetic on it has to parse the string first.
     */
    @SerializedName("a_price")
    @Expose
    @get:JvmName("getaPrice")
    @set:JvmName("setaPrice")
    var aPrice: String? = null

    @SerializedName("a_thumb")
    @Expose
    @get:JvmName("getaThumb")
    @set:JvmName("setaThumb")
    var aThumb: String? = null

    /**
     * Typed as Any, so Gson fills this with whatever JSON shape arrives: a String, a Double for
     * numbers, a Boolean, or a map or list for nested values.
     */
    @SerializedName("a_thumb_alt")
    @Expose
    @get:JvmName("getaThumbAlt")
    @set:JvmName("setaThumbAlt")
    var aThumbAlt: Any? = null

    @SerializedName("a_trailer_link")
    @Expose
    @get:JvmName("getaTrailerLink")
    @set:JvmName("setaTrailerLink")
    var aTrailerLink: String? = null

    @SerializedName("a_workbook")
    @Expose
    @get:JvmName("getaWorkbook")
    @set:JvmName("setaWorkbook")
    var aWorkbook: String? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    /**
     * The private setter keeps Kotlin code from replacing the list, yet Gson still fills it,
     * because Gson writes the backing field by reflection.
     */
    @SerializedName("language")
    @Expose
    var language: List<String>? = null
        private set

    @SerializedName("meta_description")
    @Expose
    var metaDescription: String? = null

    @SerializedName("meta_title")
    @Expose
    var metaTitle: String? = null

    @SerializedName("mobile_album_banner")
    @Expose
    var mobileAlbumBanner: String? = null

    @SerializedName("mobile_card_image")
    @Expose
    var mobileCardImage: String? = null

    @SerializedName("rank")
    @Expose
    var rank: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    /**
     * Java sees this property as getLength and setLength rather than the default accessor names,
     * while the JSON key stays total_length.
     */
    @SerializedName("total_length")
    @Expose
    @get:JvmName("getLength")
    @set:JvmName("setLength")
    var totalLength: String? = null
}

/*
 * Gson model of one course entry. Nine a_-prefixed fields carry artist, description, likes, name,
 * price, thumbnails, trailer link and workbook. The other fields hold category, creation time,
 * images, meta title and description, rank, slug and status. Every field is nullable and stays
 * null when its key is missing. @Expose only has an effect when Gson is built to exclude unmarked
 * fields.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeCourse {
    /**
     * JvmName fixes the Java accessors as getaArtist/setaArtist; Kotlin would otherwise generate
     * getAArtist for a property named aArtist. The same applies to each a-prefixed field below.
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

    /**
     * A null count means the key was missing, which differs from zero likes.
     */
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
     * The price is kept as text, so any arithmetic needs parsing first.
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

    @SerializedName("a_thumb_alt")
    @Expose
    @get:JvmName("getaThumbAlt")
    @set:JvmName("setaThumbAlt")
    var aThumbAlt: String? = null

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

    /**
     * The raw timestamp string is not parsed into a date.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("feature_img")
    @Expose
    var featureImg: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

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

    /**
     * Because rank is a String, sorting on it is lexicographic: "10" sorts before "9".
     */
    @SerializedName("rank")
    @Expose
    var rank: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}

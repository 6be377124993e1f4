/*
 * Represents a purchased course record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the nineteen fields in a fixed sequence, and
 * the Parcel constructor reads them back in that same sequence, so both lists must always change
 * together. The CREATOR companion is the entry point that rebuilds instances from a Parcel.
 */
package com.Ralneno.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoursePurchased : Parcelable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("meta_title")
    @Expose
    var metaTitle: String? = null

    @SerializedName("meta_description")
    @Expose
    var metaDescription: String? = null

    /**
     * JvmName makes Java callers see getaName and setaName rather than the Kotlin defaults
     * getAName and setAName. The other a-prefixed properties follow the same pattern.
     */
    @SerializedName("a_name")
    @Expose
    @get:JvmName("getaName")
    @set:JvmName("setaName")
    var aName: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("a_desc")
    @Expose
    @get:JvmName("getaDesc")
    @set:JvmName("setaDesc")
    var aDesc: String? = null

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

    @SerializedName("a_workbook")
    @Expose
    @get:JvmName("getaWorkbook")
    @set:JvmName("setaWorkbook")
    var aWorkbook: String? = null

    @SerializedName("a_likes")
    @Expose
    @get:JvmName("getaLikes")
    @set:JvmName("setaLikes")
    var aLikes: Int? = null

    @SerializedName("a_trailer_link")
    @Expose
    @get:JvmName("getaTrailerLink")
    @set:JvmName("setaTrailerLink")
    var aTrailerLink: String? = null

    @SerializedName("a_artist")
    @Expose
    @get:JvmName("getaArtist")
    @set:JvmName("setaArtist")
    var aArtist: String? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    /**
     * The price is kept as a String, so any arithmetic on it needs parsing first.
     */
    @SerializedName("a_price")
    @Expose
    @get:JvmName("getaPrice")
    @set:JvmName("setaPrice")
    var aPrice: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("rank")
    @Expose
    var rank: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("mobile_album_banner")
    @Expose
    var mobileAlbumBanner: String? = null

    @SerializedName("mobile_card_image")
    @Expose
    var mobileCardImage: String? = null

    /**
     * The no-argument constructor leaves every field null. The Parcel constructor delegates to it
     * before filling the fields.
     */
    constructor()
    {

    }
    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel stores values
     * by position, not by name.
     */
    constructor(`in`: Parcel) : this() {
        // Int fields go through readValue, which relies on a type tag written by writeValue and
        // allows null. The as? cast yields null instead of throwing when the value read is not an
        // Int.
        id = `in`.readValue(Int::class.java.classLoader) as? Int
        metaTitle = `in`.readString()
        metaDescription = `in`.readString()
        aName = `in`.readString()
        slug = `in`.readString()
        aDesc = `in`.readString()
        aThumb = `in`.readString()
        aThumbAlt = `in`.readString()
        aWorkbook = `in`.readString()
        aLikes = `in`.readValue(Int::class.java.classLoader) as? Int
        aTrailerLink = `in`.readString()
        aArtist = `in`.readString()
        category = `in`.readString()
        aPrice = `in`.readString()
        status = `in`.readValue(Int::class.java.classLoader) as? Int
        rank = `in`.readString()
        createdAt = `in`.readString()
        mobileAlbumBanner = `in`.readString()
        mobileCardImage = `in`.readString()
    }

    /**
     * Each write must sit at the same position as its matching read in the Parcel constructor. If
     * the metaTitle and metaDescription writes were swapped, each value would silently land in the
     * other field on the receiving side, with no error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(metaTitle)
        dest.writeString(metaDescription)
        dest.writeString(aName)
        dest.writeString(slug)
        dest.writeString(aDesc)
        dest.writeString(aThumb)
        dest.writeString(aThumbAlt)
        dest.writeString(aWorkbook)
        // aLikes and status use writeValue, like id, so that a null Int survives the round trip.
        dest.writeValue(aLikes)
        dest.writeString(aTrailerLink)
        dest.writeString(aArtist)
        dest.writeString(category)
        dest.writeString(aPrice)
        dest.writeValue(status)
        dest.writeString(rank)
        dest.writeString(createdAt)
        dest.writeString(mobileAlbumBanner)
        dest.writeString(mobileCardImage)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CoursePurchased> {
        override fun createFromParcel(parcel: Parcel): CoursePurchased {
            return CoursePurchased(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the caller to fill.
         */
        override fun newArray(size: Int): Array<CoursePurchased?> {
            return arrayOfNulls(size)
        }
    }
}

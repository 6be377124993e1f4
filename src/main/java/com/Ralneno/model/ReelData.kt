/*
 * Gson target for one reel record. Every property is nullable, so a partial JSON object still
 * parses, and missing keys stay null.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReelData {
    @SerializedName("albumId")
    @Expose
    var albumId: Int? = null

    /**
     * With the element type Any, Gson builds untyped maps, strings or numbers for each comment.
     */
    @SerializedName("comments")
    @Expose
    var comments: List<Any>? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("fileUrl")
    @Expose
    var fileUrl: String? = null

    /**
     * The JSON key _id maps to id through this annotation, not through the property name.
     */
    @SerializedName("_id")
    @Expose
    var id: String? = null

    /**
     * Each like is read as an integer.
     */
    @SerializedName("likes")
    @Expose
    var likes: List<Int>? = null

    @SerializedName("reelStatus")
    @Expose
    var reelStatus: Boolean? = null

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null

    @SerializedName("userEmail")
    @Expose
    var userEmail: String? = null

    /**
     * The key __v maps to v.
     */
    @SerializedName("__v")
    @Expose
    var v: Int? = null

    @SerializedName("verified")
    @Expose
    var verified: Boolean? = null
}

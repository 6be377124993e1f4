/*
 * One uploaded entry for an album, with its file URL, timestamps, status flags and the uploader's
 * email.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompData {
    @SerializedName("albumId")
    @Expose
    var albumId: Int? = null

    /**
     * With element type Any, Gson produces maps, strings or Doubles for the elements, so readers
     * must cast each element themselves.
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
     * The JSON key is "_id", and the id is text rather than the Int used for albumId.
     */
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("likes")
    @Expose
    var likes: List<Any>? = null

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
     * Filled from the JSON key "__v".
     */
    @SerializedName("__v")
    @Expose
    var v: Int? = null

    @SerializedName("verified")
    @Expose
    var verified: Boolean? = null
}

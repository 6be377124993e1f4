/*
 * Describes one uploaded file record as Gson reads it. Every property is nullable, so missing keys
 * simply stay null.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Uploads {
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("fileUrl")
    @Expose
    var fileUrl: String? = null

    /**
     * The element type is Any, so Gson yields untyped values, such as maps for objects and doubles
     * for numbers, and callers must cast them.
     */
    @SerializedName("likes")
    @Expose
    var likes: List<Any>? = null

    @SerializedName("comments")
    @Expose
    var comments: List<Any>? = null

    @SerializedName("albumId")
    @Expose
    var albumId: Int? = null

    @SerializedName("userEmail")
    @Expose
    var userEmail: String? = null

    @SerializedName("reelStatus")
    @Expose
    var reelStatus: Boolean? = null

    @SerializedName("verified")
    @Expose
    var verified: Boolean? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Timestamps are kept as raw strings, and nothing here parses them.
     */
    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null

    @SerializedName("__v")
    @Expose
    var v: Int? = null
}

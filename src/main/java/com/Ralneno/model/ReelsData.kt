/*
 * Holds one reel's record as Gson reads it from JSON. Each nullable field takes the key of the
 * same name, so a key the reply leaves out stays null rather than getting a default.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * like tells whether the caller likes this reel.
 */
class ReelsData {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("fileUrl")
    @Expose
    var fileUrl: String? = null

    @SerializedName("userName")
    @Expose
    var userName: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("likeCount")
    @Expose
    var likeCount: Int? = null

    @SerializedName("like")
    @Expose
    var like: Boolean? = null
}

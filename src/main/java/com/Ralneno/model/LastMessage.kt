package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * createdAt has the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; a null userName means no message yet.
 */
class LastMessage {
    @SerializedName("userName")
    @Expose
    var userName: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null
}

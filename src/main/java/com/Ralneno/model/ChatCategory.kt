package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A community of the chat list with its last message.
 */
class ChatCategory {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("communityType")
    @Expose
    var communityType: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("lastmessage")
    @Expose
    var lastmessage: LastMessage? = null
}

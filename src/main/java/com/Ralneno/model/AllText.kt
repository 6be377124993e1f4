package com.Ralneno.model

import com.google.gson.annotations.SerializedName

/**
 * One chat message as the chat server sends it: in ChattingDataModel.text (the room so far) and
 * alone as each new message, join or leave arrives. ChatRoomActivity turns it into a Message row.
 */
class AllText {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("messageType")
    var messageType: String? = null

    @SerializedName("userRole")
    var userRole: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null
}

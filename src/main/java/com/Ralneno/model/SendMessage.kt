/*
 * Holds one chat message with its sender's id, name and role, plus the message type.
 */
package com.Ralneno.model

import com.google.gson.annotations.SerializedName

data class SendMessage(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("message")
    val messageContent: String,

    @SerializedName("userName")
    val userName:String,

    @SerializedName("messageType")
    val messagetype:String,

    @SerializedName("userRole")
    val userRole:String)

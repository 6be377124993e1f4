/*
 * Chat message record; only viewType and time can be reassigned after construction.
 */
package com.Ralneno.model

data class Message(
    val userName:String,
    val messageContent:String,
    val roomName:String,
    var viewType:Int,
    var time:String,
    val messageType: String,
    val messageId:String,
    val userRole:String,
    val userId:String
)

/*
 * Holds a message id and a position; the JSON key messageId is read into the property userId.
 */
package com.Ralneno.model

import com.google.gson.annotations.SerializedName

data class DeleteMessage(@SerializedName("messageId")
    val userId: String,
    @SerializedName("position")
    val position: String
    )

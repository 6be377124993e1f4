/*
 * Chat categories and a user id read from the chat response.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatData {
    @SerializedName("allCategory")
    @Expose
    var allCategory: List<ChatCategory>? = null

    /**
     * The private setter keeps Kotlin callers from changing the id, but Gson can still set it by
     * reflection.
     */
    @SerializedName("userId")
    @Expose
    var userId: Int? = null
        private set
}

package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * flag is "SUCCESS" or "FAIL"; message is the text shown to the user.
 */
class MeetingMeta {
    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}

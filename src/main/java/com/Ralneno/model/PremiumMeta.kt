package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * flag is "SUCCESS" or "FAIL"; this reply carries its text in msg, not message.
 */
class PremiumMeta {
    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null
}

package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * flag is "SUCCESS" or "FAIL"; callers read nothing else.
 */
class ReelMeta {
    @SerializedName("flag")
    @Expose
    var flag: String? = null
}

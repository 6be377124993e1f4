package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope in which data holds InterestData and meta holds InterestMeta, each null when missing.
 */
class InterestModel {
    @SerializedName("data")
    @Expose
    var data: InterestData? = null

    @SerializedName("meta")
    @Expose
    var meta: InterestMeta? = null
}

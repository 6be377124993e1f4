/*
 * Top-level response that wraps block data and its meta section.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlockModel {
    @SerializedName("data")
    @Expose
    var data: BData? = null

    @SerializedName("meta")
    @Expose
    var meta: BMeta? = null
}

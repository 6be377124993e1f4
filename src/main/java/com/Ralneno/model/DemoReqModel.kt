/*
 * Gson envelope with nullable data and meta sections, either left null when its key is absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DemoReqModel {
    @SerializedName("data")
    @Expose
    var data: DemoData? = null

    @SerializedName("meta")
    @Expose
    var meta: DemoMeta? = null
}

/*
 * Gson maps this reply's data and meta objects into WatchData and WatchMeta, and each is null when
 * missing.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoWatchModel {
    @SerializedName("data")
    @Expose
    var data: WatchData? = null

    @SerializedName("meta")
    @Expose
    var meta: WatchMeta? = null
}

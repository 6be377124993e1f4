/*
 * Holds a video watch reply, with Gson placing its data and meta objects in nullable fields.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VWatchDataModel {
    @SerializedName("data")
    @Expose
    var data: VWatchData? = null

    @SerializedName("meta")
    @Expose
    var meta: VWatchMeta? = null
}

/*
 * Gson envelope holding a ReelsData list under "data", distinct from ReelData, plus ReelsMeta.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReelsDataModel {
    @SerializedName("data")
    @Expose
    var data: List<ReelsData>? = null

    @SerializedName("meta")
    @Expose
    var meta: ReelsMeta? = null
}

package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id is the album id; viewTime is the watched share in percent.
 */
class ProgressData {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("viewTime")
    @Expose
    var viewTime: Double? = null
}

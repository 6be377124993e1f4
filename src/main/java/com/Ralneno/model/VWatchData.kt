package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The last stored play position of a lesson.
 */
class VWatchData {
    @SerializedName("timeInSeconds")
    @Expose
    var timeInSeconds: Int? = null
}

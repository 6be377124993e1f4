/*
 * Response envelope holding a SaveMeta section and a nullable list of ProgressData entries.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourseProgressModel {
    @SerializedName("meta")
    @Expose
    var meta: SaveMeta? = null

    @SerializedName("data")
    @Expose
    var data: List<ProgressData>? = null
}

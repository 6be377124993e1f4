/*
 * Response holding a list of competitions plus a meta section.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompetationModel {
    @SerializedName("data")
    @Expose
    var data: List<CompetationData>? = null

    @SerializedName("meta")
    @Expose
    var meta: CompetationMeta? = null
}

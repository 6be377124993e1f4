/*
 * Gson envelope holding a PreNewDatum list under "data" and PreNewMeta under "meta". Both are
 * nullable.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumNewModel {
    @SerializedName("data")
    @Expose
    var data: List<PreNewDatum>? = null

    @SerializedName("meta")
    @Expose
    var meta: PreNewMeta? = null
}

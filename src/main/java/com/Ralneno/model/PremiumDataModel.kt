/*
 * Gson envelope whose "data" is one PremiumData object, not a list, plus PremiumMeta.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumDataModel {
    @SerializedName("data")
    @Expose
    var data: PremiumData? = null

    @SerializedName("meta")
    @Expose
    var meta: PremiumMeta? = null
}

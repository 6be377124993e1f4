/*
 * Envelope in which data holds HomeData and meta holds HomeMeta, each null when missing.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomePageModel {
    @SerializedName("data")
    @Expose
    var data: HomeData? = null

    @SerializedName("meta")
    @Expose
    var meta: HomeMeta? = null
}

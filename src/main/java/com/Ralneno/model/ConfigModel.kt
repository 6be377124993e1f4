/*
 * Response envelope that pairs a ConfigData payload with a ConfigMeta section, both nullable.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfigModel {
    @SerializedName("data")
    @Expose
    var data: ConfigData? = null

    @SerializedName("meta")
    @Expose
    var meta: ConfigMeta? = null
}

/*
 * Top-level reply holder whose data and meta JSON objects Gson parses into nullable properties.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadCompetationModel {
    @SerializedName("data")
    @Expose
    var data: CompData? = null

    @SerializedName("meta")
    @Expose
    var meta: CompMeta? = null
}

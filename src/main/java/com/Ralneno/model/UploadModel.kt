/*
 * Envelope for an upload reply, splitting the JSON into nullable data and meta parts.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadModel {
    @SerializedName("data")
    @Expose
    var data: UploadData? = null

    @SerializedName("meta")
    @Expose
    var meta: UplodMeta? = null
}

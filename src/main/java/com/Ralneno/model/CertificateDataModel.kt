/*
 * Response that wraps certificate data together with its meta section.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CertificateDataModel {
    @SerializedName("data")
    @Expose
    var data: CertificateData? = null

    @SerializedName("meta")
    @Expose
    var meta: CertificateMeta? = null
}

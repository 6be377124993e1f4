/*
 * Holds the certificate as a single string taken from the certificate_b64 key.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CertificateData {
    @SerializedName("certificate_b64")
    @Expose
    var certificateB64: String? = null
}

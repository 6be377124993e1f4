/*
 * Envelope reusing LoginData and LoginMeta, so it parses the same data/meta shape as LoginModel.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForgetpassModel {
    @SerializedName("data")
    @Expose
    var data: LoginData? = null

    @SerializedName("meta")
    @Expose
    var meta: LoginMeta? = null
}

/*
 * Envelope of LoginData and LoginMeta, the same shape that ForgetpassModel parses.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginModel {
    @SerializedName("data")
    @Expose
    var data: LoginData? = null

    @SerializedName("meta")
    @Expose
    var meta: LoginMeta? = null
}

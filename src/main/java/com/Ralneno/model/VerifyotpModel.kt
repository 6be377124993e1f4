/*
 * Gson reads this reply's data and meta objects into LoginData and LoginMeta values, and each is
 * null when absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyotpModel {
    @SerializedName("data")
    @Expose
    var data: LoginData? = null

    @SerializedName("meta")
    @Expose
    var meta: LoginMeta? = null
}

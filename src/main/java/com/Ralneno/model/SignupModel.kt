/*
 * Gson-mapped signup result whose nullable data and meta sections reuse the login payload types.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignupModel {
    @SerializedName("data")
    @Expose
    var data: LoginData? = null

    @SerializedName("meta")
    @Expose
    var meta: LoginMeta? = null
}

/*
 * Wraps authResponse, so the token sits at data.authResponse.authToken inside DyteDataModel.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DyteData {
    @SerializedName("authResponse")
    @Expose
    var authResponse: DyteAuthResponse? = null
}

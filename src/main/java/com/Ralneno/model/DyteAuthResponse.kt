/*
 * Gson model of an auth result: an authToken string and a userAdded flag, each null when missing
 * from JSON.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DyteAuthResponse {
    @SerializedName("authToken")
    @Expose
    var authToken: String? = null

    @SerializedName("userAdded")
    @Expose
    var userAdded: Boolean? = null

}

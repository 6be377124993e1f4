/*
 * Top-level Gson response: a data payload whose authResponse carries the token, plus message text
 * and a success flag, all nullable.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DyteDataModel {
    @SerializedName("data")
    @Expose
    var data: DyteData? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Boolean? can be null, so a missing success is not the same as false.
     */
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}

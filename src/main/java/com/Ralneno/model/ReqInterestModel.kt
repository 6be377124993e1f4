/*
 * Wraps a nullable list of strings under the JSON key "interest".
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReqInterestModel {
    @SerializedName("interest")
    @Expose
    var interest: List<String>? = null
}

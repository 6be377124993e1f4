/*
 * One chat entry made of a list of text items and a user string.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChattingDataModel {
    @SerializedName("text")
    @Expose
    var text: List<AllText>? = null

    @SerializedName("user")
    @Expose
    var user: String? = null
}

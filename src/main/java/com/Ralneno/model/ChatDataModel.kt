/*
 * Top-level response that wraps chat data and its meta section.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatDataModel {
    @SerializedName("data")
    @Expose
    var data: ChatData? = null

    @SerializedName("meta")
    @Expose
    var meta: ChatMeta? = null
}

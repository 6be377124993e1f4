/*
 * Gson model with trainer, message and image strings; a key the JSON omits leaves its field null.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveWorkshop {
    @SerializedName("trainer")
    @Expose
    var trainer: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
}

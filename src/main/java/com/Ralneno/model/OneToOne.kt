/*
 * Gson model with artist, message and image strings; any key the JSON omits stays null.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OneToOne {
    @SerializedName("artist")
    @Expose
    var artist: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
}

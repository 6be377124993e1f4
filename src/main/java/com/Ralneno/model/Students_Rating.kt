package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Shown as text on the course page.
 */
class Students_Rating {
    @SerializedName("staudentcount")
    @Expose
    var staudentcount: String? = null

    @SerializedName("rating")
    @Expose
    var rating: String? = null
}

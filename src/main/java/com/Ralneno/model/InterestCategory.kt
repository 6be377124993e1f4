package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An interest the user can pick; name is what is saved.
 */
class InterestCategory {
    @SerializedName("name")
    @Expose
    var name: String? = null
}

/*
 * Payload pairing a list of interest categories with the user's interest record; both are
 * nullable.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InterestData {
    @SerializedName("category")
    @Expose
    var category: List<InterestCategory>? = null

    @SerializedName("user")
    @Expose
    var user: InterestUser? = null
}

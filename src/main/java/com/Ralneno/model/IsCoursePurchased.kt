/*
 * Holds a single flag read from the capitalized JSON key Credit, which is null when absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IsCoursePurchased {
    @SerializedName("Credit")
    @Expose
    var credit: Boolean? = null
}

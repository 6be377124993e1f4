/*
 * Discount figures for an album: the base amount arrives as text, the discount and final price as
 * whole numbers, and the percentage as a Double.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CData1 {
    @SerializedName("album_amount")
    @Expose
    var albumAmount: String? = null

    @SerializedName("discountAmount")
    @Expose
    var discountAmount: Int? = null

    @SerializedName("discountPercentage")
    @Expose
    var discountPercentage: Double? = null

    @SerializedName("priceAfterDiscount")
    @Expose
    var priceAfterDiscount: Int? = null

}

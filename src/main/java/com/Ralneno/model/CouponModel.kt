/*
 * Response envelope that pairs a CData payload with CMeta; it differs from Coupon1Model only in
 * payload type.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponModel {
    @SerializedName("data")
    @Expose
    var data: CData? = null

    @SerializedName("meta")
    @Expose
    var meta: CMeta? = null
}

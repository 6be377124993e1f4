/*
 * Response envelope that pairs a CData1 payload with CMeta, the same meta type CouponModel uses.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Coupon1Model {
    @SerializedName("data")
    @Expose
    var data: CData1? = null

    @SerializedName("meta")
    @Expose
    var meta: CMeta? = null
}

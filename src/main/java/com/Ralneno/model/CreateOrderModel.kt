/*
 * Response envelope that pairs a CreatOrderData payload with a CreatOrderMeta section, each null
 * when its key is missing.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateOrderModel {
    @SerializedName("data")
    @Expose
    var data: CreatOrderData? = null

    @SerializedName("meta")
    @Expose
    var meta: CreatOrderMeta? = null
}

package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A new pending order; key is the payment merchant key.
 */
class CreatOrderData {
    @SerializedName("courseName")
    @Expose
    var courseName: String? = null

    @SerializedName("txnid")
    @Expose
    var txnid: String? = null

    @SerializedName("key")
    @Expose
    var key: String? = null
}

/*
 * Receives the data part of an order update reply. Gson fills each property from its
 * SerializedName key, and keys absent from the payload leave the property null.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateOrderData {
    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("album_amount")
    @Expose
    var albumAmount: Int? = null

    @SerializedName("album_id")
    @Expose
    var albumId: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: String? = null

    @SerializedName("txnid")
    @Expose
    var txnid: String? = null

    @SerializedName("course_name")
    @Expose
    var courseName: String? = null

    /**
     * The key is capitalized and Gson matches keys case-sensitively, so a lowercase credit key
     * leaves this null.
     */
    @SerializedName("Credit")
    @Expose
    var credit: Boolean? = null
}

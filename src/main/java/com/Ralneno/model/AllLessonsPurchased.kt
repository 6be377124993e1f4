/*
 * Purchase details for an album bought as a whole, read from JSON by Gson.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllLessonsPurchased {
    @SerializedName("album_id")
    @Expose
    var albumId: Int? = null

    @SerializedName("amount")
    @Expose
    var amount: Int? = null

    @SerializedName("apple_id")
    @Expose
    var appleId: String? = null

    /**
     * Gson matches key names by case, so this field is filled only from "Credit" with a capital C.
     */
    @SerializedName("Credit")
    @Expose
    var credit: Boolean? = null

    @SerializedName("ios_amount")
    @Expose
    var iosAmount: Int? = null

    @SerializedName("product_id")
    @Expose
    var productId: String? = null
}

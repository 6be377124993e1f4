/*
 * Gson model of one course entry. Every field except category stays null when its key is absent,
 * and the numbers are boxed Ints.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A one-to-one course. category is non-null because it is handed on as a String.
 */
class PreNewDatum {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("pricePerHour")
    @Expose
    var pricePerHour: Int? = null

    @SerializedName("studentsJoined")
    @Expose
    var studentsJoined: Int? = null

    @SerializedName("calendlyUrl")
    @Expose
    var calendlyUrl: String? = null

    /**
     * The "" default remains when the JSON has no category key.
     */
    @SerializedName("category")
    @Expose
    var category: String = ""
}

/*
 * Gson target for a saved user record with two flags and two counters. Each field is nullable and
 * stays null when its key is absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveData {
    /**
     * The keys _id and __v map to id and v only through these annotations.
     */
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("interestCaptured")
    @Expose
    var interestCaptured: Boolean? = null

    @SerializedName("questionsRecorded")
    @Expose
    var questionsRecorded: Boolean? = null

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null

    @SerializedName("userId")
    @Expose
    var userId: Int? = null

    @SerializedName("__v")
    @Expose
    var v: Int? = null

    @SerializedName("visitCount")
    @Expose
    var visitCount: Int? = null
}

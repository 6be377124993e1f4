/*
 * Gson model of a user's interest record: a string _id, an integer userId, flags for captured
 * interests and recorded questions, a visit count, and an update time kept as a raw string.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InterestUser {
    /**
     * The string key _id is separate from the integer userId below.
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

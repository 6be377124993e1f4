/*
 * Gson model of one notification; each field stays null when its key is absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A sent push notification; sentTime has the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
 */
class NootificationData {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("promoLink")
    @Expose
    var promoLink: String? = null

    /**
     * The quoted 'Z' is a literal, so a SimpleDateFormat with this pattern must be set to UTC to
     * read the time correctly.
     */
    @SerializedName("sentTime")
    @Expose
    var sentTime: String? = null
}

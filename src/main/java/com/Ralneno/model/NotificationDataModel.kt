/*
 * Gson envelope: a NootificationData list under "data" and NotificationMeta under "meta". Each
 * stays null when absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationDataModel {
    @SerializedName("data")
    @Expose
    var data: List<NootificationData>? = null

    @SerializedName("meta")
    @Expose
    var meta: NotificationMeta? = null
}

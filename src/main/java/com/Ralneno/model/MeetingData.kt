/*
 * Gson model of one meeting. All fields are nullable object types, left null when the JSON omits
 * them, and nothing is parsed or checked here.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * status true is upcoming, false is past; livecategory is "liveSession", "livePerformance" or "premium".
 */
class MeetingData {
    /**
     * A boxed Boolean, so a missing status is null, which is neither upcoming nor past; callers
     * must decide how to treat it.
     */
    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("livecategory")
    @Expose
    var livecategory: String? = null

    /**
     * Kept as the server's string; any date handling happens in the caller.
     */
    @SerializedName("startAt")
    @Expose
    var startAt: String? = null

    @SerializedName("presetName")
    @Expose
    var presetName: String? = null

    @SerializedName("meetingId")
    @Expose
    var meetingId: String? = null

    @SerializedName("roomName")
    @Expose
    var roomName: String? = null

    @SerializedName("hostName")
    @Expose
    var hostName: String? = null

    @SerializedName("hostProfile")
    @Expose
    var hostProfile: String? = null

    @SerializedName("meetingtype")
    @Expose
    var meetingtype: String? = null

    @SerializedName("platform")
    @Expose
    var platform: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("recordingUrl")
    @Expose
    var recordingUrl: String? = null
}

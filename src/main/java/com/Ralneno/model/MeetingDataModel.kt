/*
 * Gson envelope: a MeetingData list under "data" and MeetingMeta under "meta".
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MeetingDataModel {
    /**
     * Both fields stay null when their key is absent.
     */
    @SerializedName("data")
    @Expose
    var data: List<MeetingData>? = null

    @SerializedName("meta")
    @Expose
    var meta: MeetingMeta? = null
}

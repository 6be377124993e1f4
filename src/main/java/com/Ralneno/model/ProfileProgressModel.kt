/*
 * Gson envelope pairing one ProfileData under "data" with ProfileMeta under "meta". Absent keys
 * leave null.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileProgressModel {
    @SerializedName("data")
    @Expose
    var data: ProfileData? = null

    @SerializedName("meta")
    @Expose
    var meta: ProfileMeta? = null
}

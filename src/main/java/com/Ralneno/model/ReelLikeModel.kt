/*
 * Gson envelope returning one ReelData under "data" and ReelMeta under "meta". Both are nullable.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReelLikeModel {
    @SerializedName("data")
    @Expose
    var data: ReelData? = null

    @SerializedName("meta")
    @Expose
    var meta: ReelMeta? = null
}

/*
 * Gson envelope carrying one SaveData object under "data" and SaveMeta under "meta".
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveInterestModel {
    @SerializedName("data")
    @Expose
    var data: SaveData? = null

    @SerializedName("meta")
    @Expose
    var meta: SaveMeta? = null
}

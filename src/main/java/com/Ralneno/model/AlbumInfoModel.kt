/*
 * Top-level response that wraps album data and its meta section.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlbumInfoModel {
    @SerializedName("data")
    @Expose
    var data: AlbumData? = null

    @SerializedName("meta")
    @Expose
    var meta: AlbumMeta? = null
}

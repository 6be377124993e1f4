package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Where the uploaded file can be fetched.
 */
class UploadData {
    @SerializedName("fileUrl")
    @Expose
    var fileUrl: String? = null
}

package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A lesson of a course. An https videoUrl is streamed; any other value names an e-book.
 */
class VideoLesson {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("albumId")
    @Expose
    var albumId: Int? = null

    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String? = null

    @SerializedName("videoTitle")
    @Expose
    var videoTitle: String? = null

    @SerializedName("videoThumb")
    @Expose
    var videoThumb: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("videoplace")
    @Expose
    var videoplace: Int? = null
}

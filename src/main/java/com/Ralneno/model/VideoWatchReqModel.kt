/*
 * Request body that ApiService.SENDVIDEOINFO posts, carrying four string fields.
 */
package com.Ralneno.model

data class VideoWatchReqModel(
        var slug: String,
        var video_index: String,
        var time: String,
        var category: String
)

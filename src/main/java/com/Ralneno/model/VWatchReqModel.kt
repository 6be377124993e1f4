/*
 * Pairs a slug with a video index, and the index is held as a string.
 */
package com.Ralneno.model

data class VWatchReqModel(
    var slug:String,
    var video_index:String
)

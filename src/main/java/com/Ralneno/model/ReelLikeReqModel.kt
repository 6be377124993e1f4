package com.Ralneno.model

/**
 * videoid is the id of the reel to like or unlike.
 */
data class ReelLikeReqModel(
    var videoid: String
)

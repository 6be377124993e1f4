package com.Ralneno.model

/**
 * userId is the chat user to block.
 */
data class BlockReqModel1(
    var userId: String
)

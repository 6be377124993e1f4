/*
 * Single callback that passes one video id string to its implementer.
 */
package com.Ralneno.Interface

interface OnLikeVideo {
    fun onLike(videoid:String)
}

/*
 * Single callback that passes a file name and a type string.
 */
package com.Ralneno.Interface

interface OnPlayVideo {
    fun onPlay(filename:String,type:String)

}

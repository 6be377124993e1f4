/*
 * Single callback that passes nine string values, from preset through url.
 */
package com.Ralneno.Interface

interface OnLiveClassSelect {
    fun onLiveSelect(preset:String,title:String, meetingid:String,roomname:String,hostname:String,hostprofile:String,meetingtype:String,platform:String,url:String)
}

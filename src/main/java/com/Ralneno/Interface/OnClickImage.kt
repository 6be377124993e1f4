/*
 * Three callbacks: an image click with its view, a user block and a message delete.
 */
package com.Ralneno.Interface

import android.view.View

interface OnClickImage {
    fun onclickImage(url: String, imageView: View,msgtype:String)
    fun onBlockMessage(userid: String)
    fun ondeleteMessage(messageid: String,position:String)

}

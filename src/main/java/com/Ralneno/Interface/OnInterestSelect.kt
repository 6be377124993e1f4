/*
 * Single callback that receives a position, a boolean status and a name.
 */
package com.Ralneno.Interface

interface OnInterestSelect {
    fun onInterest(position: Int, status: Boolean, intname: String)

}

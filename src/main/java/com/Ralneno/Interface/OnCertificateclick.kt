/*
 * Single callback that receives an integer id and a name string.
 */
package com.Ralneno.Interface

interface OnCertificateclick {
    fun onCertidownload(albumid: Int, name: String)


}

/*
 * Single no-argument callback for an item click, carrying no data.
 */
package com.Ralneno.Interface

interface OnClickItem {
    fun onclickItem()

}

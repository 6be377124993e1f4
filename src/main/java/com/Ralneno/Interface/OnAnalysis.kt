/*
 * Callback pair: one receives two integers, the other a category string.
 */
package com.Ralneno.Interface

interface OnAnalysis {
    fun onPlay(coursecomplete: Int, id: Int)
    fun onCatClick(category: String)

}

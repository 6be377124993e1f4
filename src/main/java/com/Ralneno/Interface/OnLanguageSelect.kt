/*
 * Single callback that passes one language string to its implementer.
 */
package com.Ralneno.Interface

interface OnLanguageSelect {
    fun onLangSelect(language: String)

}

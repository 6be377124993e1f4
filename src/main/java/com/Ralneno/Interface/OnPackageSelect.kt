/*
 * Single callback that passes language, month and package id strings together.
 */
package com.Ralneno.Interface

interface OnPackageSelect {
    fun onPackageSelect(language: String, month: String, packgid: String)
}

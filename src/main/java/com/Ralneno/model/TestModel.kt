/*
 * Immutable pair of two strings, compared and copied by value as a data class.
 */
package com.Ralneno.model

data class TestModel(
    val c1:String,
    val c2 :String
)

/*
 * Mutable student request pairing city, name and age strings with an integer album id.
 */
package com.Ralneno.model

data class StudentReqModel(
    var city:String,
    var name:String,
    var albumId:Int,
    var age:String,
)

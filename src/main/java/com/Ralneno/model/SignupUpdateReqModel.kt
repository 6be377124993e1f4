/*
 * Mutable profile-update request holding names, certificate name, contact, location, age,
 * profession and about-me text, all strings.
 */
package com.Ralneno.model

data class SignupUpdateReqModel(
    var first_name:String,
    var last_name:String,
    var certificatename:String,
    var mobile:String,
    var pincode:String,
    var city:String,
    var state:String,
    var age:String,
    var profession:String,
    var about_me:String,
)

/*
 * Mutable signup request with account, contact, social-login and device fields, all non-null
 * strings.
 */
package com.Ralneno.model

data class SignupReqModel(
    var email:String,
    var name:String,
    var profileimage:String,
    var mobile:String,
    var social_platform:String,
    var social_id:String,
    var login_type:String,
    var password:String,
    var deviceType:String,
)

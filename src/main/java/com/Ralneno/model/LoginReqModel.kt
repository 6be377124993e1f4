/*
 * Carries email, login_type, password and deviceType as one mutable data class value.
 */
package com.Ralneno.model

data class LoginReqModel(
    var email: String,
    var login_type: String,
    var password: String,
    var deviceType:String
)

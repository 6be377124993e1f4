/*
 * Bundles the email, OTP, password and its confirmation as four strings.
 */
package com.Ralneno.model

data class VerifyotpReqModel(
    var email:String,
    var otp:String,
    var password:String,
    var confirmpassword:String
)

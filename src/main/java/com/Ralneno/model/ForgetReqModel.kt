/*
 * Data class holding one email; equals, hashCode and copy are generated.
 */
package com.Ralneno.model

data class ForgetReqModel(
    var email: String
)

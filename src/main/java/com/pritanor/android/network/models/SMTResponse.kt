package com.pritanor.android.network.models

/** The outcome of an SMTRequest: the body on success, the error text otherwise. */
open class SMTResponse {
    var isSuccess: Boolean = false
    var response: String? = null
    var errorMessage: String? = null
    var smtApiTypeID: SMTRequest.SMTApiTypeID? = null
}

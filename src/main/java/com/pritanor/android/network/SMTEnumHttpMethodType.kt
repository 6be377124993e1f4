/*
 * The two HTTP methods an SMTRequest can send; execute() passes name as the request method.
 */
package com.pritanor.android.network

enum class SMTEnumHttpMethodType {
    GET,
    POST
}

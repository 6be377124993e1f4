/*
 * Receives an SMTResponse and is told whether the call succeeded or failed.
 */
package com.pritanor.android.network

import com.pritanor.android.network.models.SMTResponse

interface SMTResponseListener {
    fun onResponseSuccess(response: SMTResponse)
    fun onResponseFailure(response: SMTResponse)
}

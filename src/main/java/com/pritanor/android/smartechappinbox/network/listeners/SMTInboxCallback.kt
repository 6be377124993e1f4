package com.pritanor.android.smartechappinbox.network.listeners

import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

/**
 * Hears an inbox request: sent, answered with the stored messages, or failed.
 */
interface SMTInboxCallback {
    fun onInboxProgress()

    fun onInboxSuccess(data: List<SMTInboxMessageData>)

    fun onInboxFail()
}

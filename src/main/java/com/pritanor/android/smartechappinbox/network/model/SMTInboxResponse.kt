/*
 * Extends SMTResponse with an optional list of inbox entries. Each entry holds a status, a trid, a
 * publish date, a raw payload string, a timestamp that is -1 until set, a ttl and a category name.
 */
package com.pritanor.android.smartechappinbox.network.model

import com.pritanor.android.network.models.SMTResponse

class SMTInboxResponse : SMTResponse() {
    var inboxResponse: ArrayList<InboxResponse>? = null

    class InboxResponse {
        lateinit var status: String
        var trid: String = ""
        var publishedDate: String = ""
        var payload: String = ""
        var timeStamp: Long = -1
        var ttl: String = ""
        var categoryName: String = ""
    }
}

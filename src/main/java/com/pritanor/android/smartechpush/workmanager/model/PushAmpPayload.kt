package com.pritanor.android.smartechpush.workmanager.model

import com.pritanor.android.network.models.SMTRequest

/** A Push Amp pull reply: whether pulling stays on, how often (minutes), and the pushes it brought. */
class PushAmpPayload {
    var smtApiTypeID: SMTRequest.SMTApiTypeID? = null
    var pushAmpData: PushAmpPayloadData? = null

    class PushAmpPayloadData {
        var paEnabled: Boolean = false
        var paFrequency: Int = 0
        var notifications: ArrayList<String> = ArrayList()
        var scheduledPnIds: ArrayList<String> = ArrayList()
        var removedScheduledPnIds: ArrayList<String> = ArrayList()
    }
}

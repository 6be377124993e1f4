package com.pritanor.android.inbox

/**
 * The host app's inbox settings handed to SmartechAppInbox.initAppInboxSDK.
 */
class SMTAppInboxData {
    var isSMTAppInboxEnabled: Boolean = false
    var isSMTAppInboxEventEnabled: Boolean = true
    var base_url: String = ""
}

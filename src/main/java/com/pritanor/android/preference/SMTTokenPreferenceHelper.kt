package com.pritanor.android.preference

import com.pritanor.android.utility.SMTGWSource

/**
 * Preference keys of the current and previous push token of one gateway: "push_token_*" for FCM
 * (and Push Amp, which has no token of its own), "xiaomi_token_*" for Xiaomi.
 */
class SMTTokenPreferenceHelper(gwSource: SMTGWSource) {
    private val prefix = if (gwSource == SMTGWSource.XIAOMI) "xiaomi" else "push"

    val currentPushTokenPreferenceKeyName = "${prefix}_token_current"
    val oldPushTokenPreferenceKeyName = "${prefix}_token_old"
    val currentTokenPreferenceKeyName = currentPushTokenPreferenceKeyName
    val oldTokenPreferenceKeyName = oldPushTokenPreferenceKeyName
}

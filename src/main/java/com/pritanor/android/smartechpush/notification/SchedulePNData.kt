/*
 * Immutable holder pairing a raw payload string with its parsed notification data. Two instances
 * are equal only when both the payload and the data are equal.
 */
package com.pritanor.android.smartechpush.notification

import com.pritanor.android.notification.models.SMTNotificationData

class SchedulePNData (private val payload: String, private val notificationData: SMTNotificationData) {

    fun getNotificationData(): SMTNotificationData {
        return notificationData
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is SchedulePNData -> payload == other.payload && notificationData == other.notificationData
            else -> false
        }
    }

    /**
     * Combines both hashes with the multiplier 31, matching equals so that equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = payload.hashCode()
        result = 31 * result + notificationData.hashCode()
        return result
    }

    override fun toString(): String {
        return "SMTSchedulePNData(payload=$payload, notificationData=$notificationData)"
    }

}

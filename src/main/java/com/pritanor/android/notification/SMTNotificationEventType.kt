package com.pritanor.android.notification

/** What happened to a push that the host app displayed itself. */
enum class SMTNotificationEventType {
    DELIVERY,
    OPEN
}

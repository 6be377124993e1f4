package com.pritanor.android.notification

/** Action button kinds by the "aTyp" value of a payload. */
enum class SMTNotificationActionBtnType(val value: Int) {
    NORMAL(1),
    DISMISS(2),
    COPY(3),
    SNOOZE(4),
    REPLY(5)
}

package com.pritanor.android.smartechappinbox.utility

/**
 * The stored-message filters of InboxTable.buildQuery: 1 all rows, 2 not dismissed (the inbox
 * list), 3 read (viewed or clicked), 4 unread.
 */
enum class SMTAppInboxMessageType(val value: Int) {
    ALL(1), INBOX_MESSAGE(2), READ(3), UNREAD(4)
}

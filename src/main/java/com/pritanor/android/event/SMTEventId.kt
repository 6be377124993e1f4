/*
 * Looks up the fixed name of a system event id in a read-only map; an id not in the table, such as
 * 15, gives null.
 */
package com.pritanor.android.event

/** Names of the SDK's system events by id. */
object SMTEventId {
    private val names = mapOf(
        12 to "notification_delivered",
        13 to "notification_clicked",
        14 to "notification_dismissed",
        18 to "notification_amplified",
        19 to "notification_replied",
        44 to "inbox_message_delivered",
        45 to "inbox_message_viewed",
        46 to "inbox_message_clicked",
        47 to "inbox_message_dismissed",
        84 to "notification_permission_granted",
        85 to "notification_permission_denied",
        86 to "push_token_generated",
        88 to "push_token_changed"
    )

    /**
     * Example: 13 gives notification_clicked, and 0 gives null.
     */
    fun getEventName(eventId: Int): String? = names[eventId]
}

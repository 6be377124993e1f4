/*
 * Holds only a log tag taken from its class name.
 */
package app.inbox.paging

internal object InboxNotificationHandler {
    val TAG = InboxNotificationHandler::class.java.simpleName
}

/*
 * Empty final class that declares no members.
 */
package app.inbox.media;

public final class InboxConstants {
}

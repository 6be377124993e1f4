/*
 * Holds a logging tag equal to this class's simple name.
 */
package app.inbox.log;

public final class LogTags {
   public final String tag = LogTags.class.getSimpleName();
}

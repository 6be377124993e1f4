/*
 * The three ways an inbox load can run: a full load, pull-to-refresh, or pagination.
 */
package app.inbox.paging;

public enum LoadMode {
   ALL("all"),
   PULLTOREFRESH("pulltorefresh"),
   PAGINATION("pagination");

   private LoadMode(String value) {
   }
}

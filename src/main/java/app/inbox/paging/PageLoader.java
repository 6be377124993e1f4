/*
 * Base page loader whose loadPage subclasses override; the base body throws a
 * NullPointerException.
 */
package app.inbox.paging;

public class PageLoader {
   public void loadPage(int totalItemsCount) {
      throw null;
   }
}

/*
 * PageLoader bound to an InboxFragment: on each page request it calls removeItem with the current
 * item count and true, then tells the presenter that a load started.
 */
package app.inbox.category2;

import app.inbox.paging.PageLoader;

public final class PageLoaderImpl extends PageLoader {
   public final InboxFragment owner;

   @Override
   public void loadPage(int totalItemsCount) {
      this.owner.removeItem(totalItemsCount, true);
      InboxViewCallback presenter = this.owner.getPresenter();
      // getPresenter may return null; in that case onLoadStarted is not called.
      if (presenter != null) {
         presenter.onLoadStarted();
      }

   }

   public PageLoaderImpl(InboxFragment owner) {
      super();
      this.owner = owner;
   }
}

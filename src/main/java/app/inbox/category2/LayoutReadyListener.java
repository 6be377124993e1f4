/*
 * One-shot global-layout hook: after the message list has been laid out, it marks the items on
 * screen as viewed and then unregisters itself.
 */
package app.inbox.category2;

import android.view.ViewTreeObserver;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final InboxFragment listFragment;

   @Override
   public void onGlobalLayout() {
      this.listFragment.markVisibleItemsViewed();
      // Removing itself here keeps later layout passes from marking items again.
      this.listFragment.getMessageRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
   }

   public LayoutReadyListener(InboxFragment listFragment) {
      this.listFragment = listFragment;
   }
}

/*
 * Pagination scroll listener that toggles the fragment's load-more button. The button is hidden
 * while a page is loading and shown again once loading stops.
 */
package app.inbox.category2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.inbox.view.category.PaginationScrollListener;

public final class ScrollPaginationListener extends PaginationScrollListener {
   public final InboxFragment fragment;

   @Override
   public void setPaginationVisible(boolean isLoading) {
      // The button is shown only through runOnUiThread, so the view is touched on the main thread.
      // If the fragment has no activity, the button is left as it is.
      if (!isLoading) {
         FragmentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new Runnable() {
               @Override
               public final void run() {
                  ScrollPaginationListener.this.fragment.getLoadMoreButton().setVisibility(View.VISIBLE);
               }
            });
         }
      } else {
         // Hiding happens directly on the calling thread, with no posting.
         this.fragment.getLoadMoreButton().setVisibility(View.GONE);
      }

   }

   public ScrollPaginationListener(InboxFragment fragment, LinearLayoutManager layoutManager) {
      super(layoutManager);
      this.fragment = fragment;
   }
}

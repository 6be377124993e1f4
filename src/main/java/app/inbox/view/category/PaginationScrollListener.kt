/*
 * Scroll listener that marks visible rows as viewed whenever scrolling stops. It asks the
 * fragment's presenter for the next page when a downward scroll reaches the last item. It also
 * toggles a pagination indicator through the subclass, showing it only when the list can scroll in
 * some direction.
 */
package app.inbox.view.category

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inbox.category2.InboxFragment
import app.inbox.category2.ScrollPaginationListener
import app.inbox.paging.LoadMode

abstract class PaginationScrollListener(val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The only implementation is ScrollPaginationListener, which holds the paged fragment
        val fragment = (this as ScrollPaginationListener).fragment
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                fragment.markVisibleItemsViewed()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // A list that fits on screen cannot scroll either way, so the indicator is hidden.
        if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
            setPaginationVisible(false)
        } else {
            setPaginationVisible(true)
        }
        val fragment = (this as ScrollPaginationListener).fragment
        // No request is made while fragment.loading is true, and dy > 0 limits requests to
        // downward scrolls. For example, with 10 rows and 4 visible starting at position 6, 4 + 6
        // >= 10 triggers a request.
        if (!fragment.loading && dy > 0) {
            if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                && firstVisibleItemPosition >= 0
            ) {
                fragment.presenter?.onModeChanged(LoadMode.PAGINATION)
            }
        }


    }

    abstract fun setPaginationVisible(isVisible: Boolean)
}

/*
 * Runnable that applies a message list to an InboxFragment: it sets the paginating and empty-state
 * flags by emptiness, adjusts the load-more button, then swaps the adapter's data and redraws it.
 */
package app.inbox.category2

import android.view.View
import app.inbox.view.category.InboxAdapter
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

class InboxListUpdater(
        private val host: InboxFragment,
        private val items: ArrayList<SMTInboxMessageData>
) : Runnable {

    override fun run() {
        if (items == null || items.isEmpty()) {
            host.setPaginating(true)
            host.setEmptyState(false)
        } else {
            host.setPaginating(false)
            host.setEmptyState(true)
        }
        // One or two items show the button, none hides it, and three or more leave its visibility
        // unchanged.
        if (items.size in 1..2) {
            host.loadMoreButton.visibility = View.VISIBLE
        }
        if (items.size < 1) {
            host.loadMoreButton.visibility = View.GONE
        }
        (host.messageRecyclerView.adapter as InboxAdapter).notifications = items
        (host.messageRecyclerView.adapter as InboxAdapter).notifyDataSetChanged()
    }

}

/*
 * RecyclerView holder that keeps its InboxItemView and passes each selected message to that view's
 * setNotificationData, where the concrete subclass does the binding.
 */
package app.inbox.callback

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.inbox.view.InboxItemView
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

class InboxMessageHolderOne(
    view: InboxItemView,
    context: Context
) : RecyclerView.ViewHolder(view), MessageCallback {

    private val view: InboxItemView = view

    override fun onMessageSelected(notification: SMTInboxMessageData) {
        view.setNotificationData(notification)
    }
}

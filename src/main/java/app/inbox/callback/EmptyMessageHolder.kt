/*
 * Row holder for a RecyclerView slot that accepts a message selection and ignores it, so its
 * InboxItemView never gets bound to any data.
 */
package app.inbox.callback

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.inbox.view.InboxItemView
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

class EmptyMessageHolder(
    view: InboxItemView,
    context: Context
) : RecyclerView.ViewHolder(view), MessageCallback {

    override
    fun onMessageSelected(notification: SMTInboxMessageData) {
        return
    }
}

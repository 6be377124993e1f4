/*
 * Row view that inflates a loading layout into itself and displays nothing from the message, since
 * it ignores any data bound to it.
 */
package app.inbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

class LoadingView(context: Context, attrs: AttributeSet?) :
    InboxItemView(context, null) {

    init {
        inflateLayout(context)
    }

    fun inflateLayout(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.smt_item_loading, this)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * Left empty on purpose, so binding a message leaves the inflated loading layout unchanged.
     */
    override fun setNotificationData(notification: SMTInboxMessageData) {
    }
}

/*
 * Shows one text-only inbox message. The layout is inflated once, at construction. Each call to
 * setNotificationData then stores the message and fills the title, timestamp, body and optional
 * subtitle from its payload. It finishes by refreshing the action buttons, the click handling and
 * the background through inherited helpers.
 */
package app.inbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.inbox.paging.InboxUtility
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

class SimpleMessageView(context: Context, attrs: AttributeSet?) :
    InboxItemView(context, null) {


    /**
     * Set in inflateLayout. Because the layout is attached to this view, inflate returns this view
     * itself, so lookups and the click listener cover the whole row.
     */
    lateinit var mView: View

    init {
        inflateLayout(context)
    }

    override fun setNotificationData(notification: SMTInboxMessageData) {
        // Must run first, because every line below reads mNotificationData rather than the
        // parameter.
        setData(notification)

        mView.findViewById<AppCompatTextView>(R.id.tv_simple_title).text =
            InboxUtility.parseHtml(mNotificationData.smtPayload.title)
        mView.findViewById<AppCompatTextView>(R.id.tv_simple_timestamp).text =
            InboxUtility.getTimeAgo(mNotificationData.smtPayload.publishedDate)
        mView.findViewById<AppCompatTextView>(R.id.tv_simple_message).text =
            InboxUtility.parseHtml(mNotificationData.smtPayload.body)
        // An empty subtitle is hidden with GONE so it takes no space. The explicit hide also
        // clears a subtitle left visible by an earlier binding of this view.
        if (mNotificationData.smtPayload.subTitle.isNotEmpty()) {
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.VISIBLE
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).text =
                mNotificationData.smtPayload.subTitle
        } else {
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.GONE
        }
        updateActionButtons()

        mView.setOnClickListener { handleButtonClick("Main") }
        updateBackground()
    }

    fun inflateLayout(context: Context) {
        mView = LayoutInflater.from(context)
            .inflate(R.layout.smt_inbox_simple_message_layout, this)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }
}

/*
 * Feeds inbox messages to a RecyclerView. It picks a row type from each payload's type string and
 * builds a matching custom view wrapped in a holder. While notifications is null, the adapter
 * reports zero rows and lookups return null. Binding passes the message at the position to the
 * holder through MessageCallback, so every holder created must implement it.
 */
package app.inbox.view.category

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inbox.callback.EmptyMessageHolder
import app.inbox.callback.InboxMessageHolderFive
import app.inbox.callback.InboxMessageHolderFour
import app.inbox.callback.InboxMessageHolderOne
import app.inbox.callback.InboxMessageHolderThree
import app.inbox.callback.InboxMessageHolderTwo
import app.inbox.callback.MessageCallback
import app.inbox.view.AudioMessageView
import app.inbox.view.CarouselView
import app.inbox.view.GifMessageView
import app.inbox.view.ImageMessageView
import app.inbox.view.LoadingView
import app.inbox.view.SimpleMessageView
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

class InboxAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Can be replaced from outside. Nothing here notifies the adapter, so callers must do that
     * after changing the list.
     */
    var notifications: MutableList<SMTInboxMessageData>? = null
    private val TYPE_SIMPLE = 1
    private val TYPE_IMAGE = 2
    private val TYPE_AUDIO = 3
    private val TYPE_CAROUSEL_LANDSCAPE = 4
    private val TYPE_CAROUSEL_PORTRAIT = 5
    private val TYPE_GIF = 6
    val TYPE_LOADING = 7

    /**
     * Bounds-checked read: with 3 messages, positions 0 to 2 return an item, while -1 or 3 return
     * null, as does any position when the list is null.
     */
    fun getNotification(position: Int): SMTInboxMessageData? {
        notifications?.let {
            return if (position > -1 && position < it.size) {
                notifications?.get(position)
            } else null
        } ?: kotlin.run {
            return null
        }

    }

    /**
     * Writes status into the payload in place without notifying the adapter. Out-of-range
     * positions and a null list are ignored.
     */
    fun updateStatus(
        position: Int,
        status: String
    ) {
        notifications?.let {
            if (position > -1 && position < it.size) {
                it[position].smtPayload.status = status
            } else {
                return
            }
        }
    }

    override fun getItemCount(): Int {
        return notifications?.size ?: 0
    }

    /**
     * Matching is exact and case sensitive, so "simple", an unknown type or a null value all fall
     * back to TYPE_SIMPLE.
     */
    override fun getItemViewType(position: Int): Int {
        val value = notifications?.get(position)?.smtPayload?.type
        return if (value == "Audio") {
            TYPE_AUDIO
        } else if (value == "Image") {
            TYPE_IMAGE
        } else if (value == "CarouselLandscape") {
            TYPE_CAROUSEL_LANDSCAPE
        } else if (value == "CarouselPortrait") {
            TYPE_CAROUSEL_PORTRAIT
        } else if (value == "Gif") {
            TYPE_GIF
        } else if (value == "Simple") {
            TYPE_SIMPLE
        } else {
            TYPE_SIMPLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException if a holder does not implement MessageCallback. With
        // a null list, nothing is bound.
        notifications?.let { (holder as MessageCallback).onMessageSelected(it[position]) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both carousel orientations share one holder and view class, so orientation is not
            // told apart at this point.
            TYPE_CAROUSEL_LANDSCAPE -> {
                InboxMessageHolderThree(
                    CarouselView(context, null), context
                )
            }

            TYPE_CAROUSEL_PORTRAIT -> {
                InboxMessageHolderThree(
                    CarouselView(context, null), context
                )
            }

            TYPE_AUDIO -> {
                InboxMessageHolderOne(
                    AudioMessageView(context, null), context
                )
            }

            TYPE_IMAGE -> {
                InboxMessageHolderTwo(
                    ImageMessageView(context, null), context
                )
            }

            TYPE_GIF -> {
                InboxMessageHolderFour(
                    GifMessageView(context, null), context
                )
            }

            TYPE_SIMPLE -> {
                InboxMessageHolderFive(
                    SimpleMessageView(context, null), context
                )
            }

            TYPE_LOADING -> {
                EmptyMessageHolder(
                    LoadingView(context, null), context
                )
            }

            else -> {
                // Any unknown view type code falls back to a simple message row.
                InboxMessageHolderFive(
                    SimpleMessageView(context, null), context
                )
            }
        }
    }
}

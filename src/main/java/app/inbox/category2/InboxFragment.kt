/*
 * Shows a paged, swipe-refreshable list of inbox messages with category chips, and keeps the list
 * in step with notification events. onCreateView builds the RecyclerView, adapter, scroll and
 * layout listeners and swipe-to-delete, then creates an InboxCategoryPresenter and asks it to
 * load. The presenter reports back through the InboxView methods, which post list, chip and
 * progress updates to the UI thread. A local broadcast receiver, registered in onCreateView and
 * unregistered in onDestroyView, marks messages clicked, removes dismissed ones and reloads the
 * list from the local database. Each time categories arrive, the chips are rebuilt into the shared
 * CategorySelector state.
 */
package app.inbox.category2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.network.model.SMTInboxCategory
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import app.inbox.category.CategorySelector
import app.inbox.category.PageClickListener
import app.inbox.database.InboxMessageDao
import app.inbox.event.InboxEventRecorder
import app.inbox.paging.LoadMode
import app.inbox.paging.SpacingDecoration
import app.inbox.paging.SwipeDeleteCallback
import app.inbox.view.category.InboxAdapter
import java.lang.ref.WeakReference

class InboxFragment : Fragment(), InboxView {
    private lateinit var emptyView: TextView
    private lateinit var loadMoreContainer: LinearLayout
    lateinit var messageRecyclerView: RecyclerView
    private lateinit var rootView: View
    private var refreshLayout: SwipeRefreshLayout? = null
    private var isRefreshing: Boolean = false
    /**
     * setLoading writes this on the calling thread before it posts the progress bar change, so
     * anything reading it sees the new value at once.
     */
    @JvmField var loading: Boolean = false


    lateinit var loadMoreButton: Button
    private lateinit var progressBar: ProgressBar

    private lateinit var optionMenu: AppCompatImageView
    var presenter: InboxCategoryPresenter? = null
    private lateinit var context: Context
    private lateinit var chipGroup: ChipGroup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept here because onCreateView and onDestroyView use it for inflation, the adapter and
        // LocalBroadcastManager.
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null && bundle.containsKey("disableBack")) {
            bundle.getBoolean("disableBack")
        }
    }

    /**
     * A single receiver object is kept as a field because registerReceiver and unregisterReceiver
     * must be given the same instance.
     */
    private val receiver: BroadcastReceiver = InboxReceiver()

    override fun onDestroyView() {
        // Matches the registration in onCreateView, so a recreated view never leaves two
        // registrations of this receiver, and no broadcast reaches a view that has been torn down.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes the ScrollPaginationListener added in onCreateView.
        messageRecyclerView.clearOnScrollListeners()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.smt_inbox_fragment_layout, null)
        emptyView = rootView.findViewById(R.id.txtDataNotAvailableView)
        refreshLayout = rootView.findViewById(R.id.swiperefreshLayout)
        messageRecyclerView = rootView.findViewById(R.id.notifications_list)
        val container = rootView.findViewById<LinearLayout>(R.id.layInboxRecyclerViewContainer)
        loadMoreContainer = rootView.findViewById(R.id.container_button)
        optionMenu = rootView.findViewById(R.id.toolbar_option_menu)
        progressBar = rootView.findViewById(R.id.progressBarFragment)
        loadMoreButton = rootView.findViewById(R.id.btnLoadMore)
        chipGroup = rootView.findViewById(R.id.chipGroup)
        val layoutManager = LinearLayoutManager(context)
        messageRecyclerView.layoutManager = layoutManager
        messageRecyclerView.addItemDecoration(SpacingDecoration(20))
        var adapter = InboxAdapter(context)
        messageRecyclerView.adapter = adapter
        messageRecyclerView.addOnScrollListener(ScrollPaginationListener(this, layoutManager))

        messageRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this))

        // Setup swipe-to-delete
        val deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete)
        val pageLoaderImpl = PageLoaderImpl(this)
        // The swipe callback works through a PageLoaderImpl that wraps this fragment. The delete
        // drawable is asserted to be non-null.
        val swipeCallback = SwipeDeleteCallback(pageLoaderImpl, deleteIcon!!)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(messageRecyclerView)

        messageRecyclerView.setHasFixedSize(true)
        // RecyclerView keeps up to 25 off-screen item views ready for reuse without rebinding.
        messageRecyclerView.setItemViewCacheSize(25)

        // The presenter is created after the adapter and listeners are in place and is asked to
        // load straight away. Its results come back through showMessages, showCategories,
        // setLoading and the other InboxView methods below.
        presenter = InboxCategoryPresenter(this, context)
        presenter?.loadInbox()

        optionMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.onLoadFinished()
            }
        })
        refreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh is handed to the presenter in PULLTOREFRESH mode. The spinner
                // state is set only in setError.
                presenter?.onModeChanged(LoadMode.PULLTOREFRESH)
            }
        })
        val filter = IntentFilter()
        filter.addAction("com.smartech.EVENT_PN_CLICKED")
        filter.addAction("com.smartech.EVENT_PN_DISMISSED")
        filter.addAction("com.smartech.EVENT_INBOX_REFRESH")
        // Only broadcasts sent in-process through LocalBroadcastManager reach this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)

        loadMoreButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The load-more button asks the presenter for more messages in PAGINATION mode.
                presenter?.onModeChanged(LoadMode.PAGINATION)
            }

        })
        return rootView
    }

    /**
     * Marks the completely visible messages that are still undelivered-or-delivered as viewed
     * and records a viewed event for each of them.
     */
    fun markVisibleItemsViewed() {
        // When the layout manager is not a LinearLayoutManager, the safe cast gives null and the
        // loop covers positions 0..0.
        val manager = messageRecyclerView.layoutManager as? LinearLayoutManager
        val firstPosition = manager?.findFirstCompletelyVisibleItemPosition() ?: 0
        val lastPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
        for (position in firstPosition..lastPosition) {
            val adapter = messageRecyclerView.adapter as? InboxAdapter
            val data = adapter?.getNotification(position)
            if (data != null) {
                // Ranks each status: delivered 1, viewed 2, clicked 3, dismissed 4, and any
                // unknown status 1.
                val statusLevel = when (data.smtPayload.status) {
                    "delivered" -> 1
                    "clicked" -> 3
                    "viewed" -> 2
                    "dismissed" -> 4
                    else -> 1
                }
                // Only rank 1 (delivered or unrecognised) is promoted. A message already "clicked"
                // (3) is therefore never set back to "viewed". Both the adapter row and the
                // payload are updated, so a later call skips this message.
                if (statusLevel <= 1) {
                    (messageRecyclerView.adapter as? InboxAdapter)?.updateStatus(position, "viewed")
                    data.smtPayload.status = "viewed"
                    // The event is recorded only while the fragment has a context. The status
                    // change above happens either way.
                    getContext()?.let {
                        InboxEventRecorder.getInstance(it).recordInboxEvent(
                          data.smtPayload.trid_original, null, 2
                        )
                    }
                }
            }
        }
    }

    /**
     * Fragment function for Showing messages from presenter on UI
     * */
    override fun showMessages(notificationList: ArrayList<SMTInboxMessageData>) {
        // Posted with runOnUiThread, so callers may be on any thread. When the fragment has no
        // activity, the update is dropped.
        activity?.runOnUiThread(InboxListUpdater(this, notificationList))
    }

    /**
     * Removes the row at position from the adapter's list. With triggerEvent, it first records an
     * event with code 4 for that message; the data has to be read before the row is removed. An
     * out-of-range position leaves the list unchanged but still runs the empty check below.
     */
    fun removeItem(position: Int, triggerEvent: Boolean) {
        if (triggerEvent) {
            val adapter = messageRecyclerView.adapter as? InboxAdapter
            val data = adapter?.getNotification(position)
            data?.let {
                getContext()?.let {
                    InboxEventRecorder.getInstance(it).recordInboxEvent(
                      data.smtPayload.trid_original, null, 4
                    )
                }
            }
        }
        val adapter = messageRecyclerView.adapter as? InboxAdapter
        adapter?.notifications?.let {
            // With 3 items, positions 0 to 2 are removed, while -1 or 3 are ignored.
            if (position > -1 && position < it.size) {
                it.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
        if (adapter != null) {
            adapter.itemCount
            val size = adapter.notifications?.size ?: 0
            // Once the last item is gone, setPaginating(true) shows the data-not-available text
            // and setEmptyState(false) hides the load-more container.
            if (size < 1) {
                setPaginating(true)
                setEmptyState(false)
            }
        }
    }

    override fun showPopup(popupWindow: PopupWindow) {
        optionMenu.let {
            popupWindow.showAsDropDown(it)
        }
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                // The progress bar is visible exactly while loading is true. The change is posted
                // because setLoading may be called off the UI thread.
                progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }

        })
    }


    /**
     * Fragment function for Showing Inbox category on UI by Using Chips Views
     * */
    override fun showCategories(categoryList: ArrayList<SMTInboxCategory>) {
        activity?.let {
            // CategoryChipsTask receives the activity for its layout inflater and runs on the UI
            // thread.
            it.runOnUiThread(CategoryChipsTask(it, this, categoryList))
        }
    }

    override fun setEmptyState(empty: Boolean) {
        // Controls only the load-more button container: true shows it, false hides it.
        this.loadMoreContainer.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    override fun setPaginating(paginating: Boolean) {
        // Controls only the data-not-available text view: true shows it, false hides it.
        this.emptyView.visibility = if (paginating) View.VISIBLE else View.GONE
    }

    override fun setError(error: Boolean) {
        // Drives the swipe-refresh spinner: true keeps it spinning, false stops it.
        refreshLayout?.isRefreshing = error
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * An inner class, so it can reach messageRecyclerView, removeItem and the fragment's activity.
     */
    internal inner class InboxReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            SMTLogger.d("receiver", "Got message and action is " + intent.action + ": ")
            when (intent.action) {
                "com.smartech.EVENT_PN_CLICKED" -> {
                    val notificationData = intent.getParcelableExtra<Parcelable>("notificationParcel")
                    // trid falls back to an empty string when the extra is missing or has another
                    // type. An empty or null trid skips the search below.
                    val trid = if (notificationData is SMTNotificationData) notificationData.mTrid else ""
                    var position = -1
                    if (!trid.isNullOrEmpty()) {
                        val adapter = messageRecyclerView.adapter as? InboxAdapter
                        adapter?.notifications?.let {
                            // A linear scan that takes the first message whose payload trid equals
                            // the notification's trid.
                            for (i in it.indices) {
                                if (trid == it[i].smtPayload.trid) {
                                    position = i
                                    break
                                }
                            }
                        }
                    }
                    val adapter = messageRecyclerView.adapter as? InboxAdapter
                    adapter?.updateStatus(position, "clicked")
                }

                "com.smartech.EVENT_PN_DISMISSED" -> {
                    val notificationData = intent.getParcelableExtra<Parcelable>("notificationParcel")
                    val trid = if (notificationData is SMTNotificationData) notificationData.mTrid else ""
                    var position = -1
                    if (!trid.isNullOrEmpty()) {
                        val adapter = messageRecyclerView.adapter as? InboxAdapter
                        adapter?.notifications?.let {
                            for (i in it.indices) {
                                if (trid == it[i].smtPayload.trid) {
                                    position = i
                                    break
                                }
                            }
                        }
                    }
                    // A dismissed message is removed only when it was found. triggerEvent is
                    // false, so no event is recorded from this path.
                    if (position > -1) removeItem(position, false)
                }

                "com.smartech.EVENT_INBOX_REFRESH" -> {
                    // Reads the messages of type 2 from the local database through a weak
                    // reference to the receiver's context.
                    val db = InboxMessageDao.getInstance(WeakReference(context))
                    val messageList = db.getMessagesByType(2)
                    // An empty result leaves the list on screen unchanged rather than clearing it.
                    if (messageList.size > 0) {
                        activity?.runOnUiThread(InboxListUpdater(this@InboxFragment, messageList))
                    }
                }
            }
        }
    }


    /**
     * CategoryChipsTask : All Categories Chips initialization
     */
    class CategoryChipsTask(private val activity: FragmentActivity, private val fragment: InboxFragment, private val categoryList: ArrayList<SMTInboxCategory>) : Runnable {
        /**
         * Clears the shared CategorySelector chip list, category list and selected count before
         * rebuilding, so chips from an earlier call do not linger alongside the new ones.
         */
        override fun run() {
            val chipGroup = fragment.chipGroup
            chipGroup.removeAllViews()
            val rootView = fragment.rootView
            val categories = categoryList
            CategorySelector.chipList.clear()
            CategorySelector.categoryList.clear()
            CategorySelector.selectedCount = 0
            CategorySelector.categoryList = categories
            for (category in categories) {
                try {
                    val chipGroup = rootView.findViewById<ChipGroup>(R.id.chipGroup)
                    val chipView = activity.layoutInflater.inflate(R.layout.smt_category_chip_layout, null) as Chip
                    chipView.text = category.name
                    // Only categories whose state is true get a visible chip and count toward
                    // selectedCount. The others are inflated but hidden, and they still take an
                    // index in chipList. For example, states [true, false, true] give
                    // selectedCount 2 and chips at indexes 0, 1 and 2, with chip 1 hidden.
                    if (category.state) {
                        CategorySelector.selectedCount = CategorySelector.selectedCount + 1
                        chipView.visibility = View.VISIBLE
                        CategorySelector.selectedCategories.add(category)
                    } else {
                        chipView.visibility = View.GONE
                    }
                    // The size is read before the add, so each close-icon listener receives its
                    // own chip's index in chipList: 0 for the first chip added, 1 for the second.
                    var size = CategorySelector.chipList.size
                    chipView.setOnCloseIconClickListener(PageClickListener(size))
                    CategorySelector.chipList.add(chipView)
                    chipGroup.addView(chipView)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}

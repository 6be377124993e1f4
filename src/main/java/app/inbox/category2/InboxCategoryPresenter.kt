/*
 * Loads app inbox messages through the SmartechAppInbox SDK, groups the locally stored messages by
 * category name, and filters what the view shows by the category chips that are currently visible.
 * loadInbox either shows cached messages and rebuilds the groups, or starts a full fetch when
 * nothing is cached. onModeChanged turns a LoadMode into an SDK request, and on success pushes the
 * data to the view before calling refreshMessages. refreshMessages rebuilds the categories list
 * and the messagesByCategory map, which selectedMessages and the popup built in onLoadFinished
 * then read. Registering with CategorySelector in init is what routes chip changes to
 * onCategoryChanged.
 */
package app.inbox.category2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View.VISIBLE
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inbox.InboxDataProvider
import app.inbox.category.CategorySelector
import app.inbox.database.InboxMessageDao
import app.inbox.paging.LoadMode
import app.inbox.view.category.CategoryAdapter
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.SmartechAppInbox
import com.pritanor.android.smartechappinbox.network.listeners.SMTInboxCallback
import com.pritanor.android.smartechappinbox.network.model.SMTInboxCategory
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxMessageType
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxRequestBuilder
import com.pritanor.android.smartechappinbox.utility.SMTInboxDataType
import java.lang.ref.WeakReference

class InboxCategoryPresenter(private val view: InboxView, private val context: Context) : InboxViewCallback, CategorySelector.CategoryChangeListener {

    /**
     * Replaced by the fresh list on each non-empty refresh, after each entry's state has been
     * copied over by matching name.
     */
    private var categories = ArrayList<SMTInboxCategory>()
    /**
     * Maps a category name to its messages; cleared on every refresh and stays empty while the DAO
     * returns no type-2 messages.
     */
    private val messagesByCategory = HashMap<String, ArrayList<SMTInboxMessageData>>()
    private var adapter: CategoryAdapter? = null


    init {
        CategorySelector.setListener(this)
    }

    fun loadInbox() {
        val instance = InboxDataProvider.getInstance(context)
        val buffer = instance.getMessages(SMTAppInboxMessageType.INBOX_MESSAGE)
        // With an empty cache there is nothing to show yet, so the view is put into its paginating
        // state and every message is requested.
        if (buffer.isEmpty()) {
            view.setPaginating(true)
            view.setEmptyState(false)
            onModeChanged(LoadMode.ALL)
        } else {
            view.showMessages(buffer)
            refreshMessages()
        }
    }

    /**
     * Concatenates the buckets of visible chips in chip order. For example, with "Offers" visible
     * and "News" hidden, only the Offers bucket is returned. When no chip is visible, it falls
     * back to all type-2 messages, unfiltered.
     */
    fun selectedMessages(): ArrayList<SMTInboxMessageData> {
        val data = ArrayList<SMTInboxMessageData>()
        var isCategorySelected = false
        (0 until CategorySelector.chipList.size)
                .filter { CategorySelector.chipList[it].visibility == VISIBLE }
                .forEach {
                    isCategorySelected = true
                    // A visible chip whose text has no bucket from the last refresh adds no
                    // messages.
                    data.addAll(messagesByCategory[CategorySelector.chipList[it].text.toString()].orEmpty())
                }
        if (!isCategorySelected) {
            // This is the same DAO query that refreshMessages groups from.
            return InboxMessageDao.getInstance(WeakReference(context)).getMessagesByType(2)
        }
        return data
    }

    private fun refreshMessages() {
        val raw = InboxMessageDao.getInstance(WeakReference(context)).getMessagesByType(2)
        messagesByCategory.clear()
        // If the store is empty, the old categories list is kept and is still passed to
        // showCategories below.
        if (raw.size > 0) {
            val list = InboxDataProvider.getInstance(context).getCategories()
            // Copies state from the old category of the same name, so a selection survives a
            // refresh.
            list.forEach { category ->
                categories.forEach { previous ->
                    if (category.name == previous.name) {
                        category.state = previous.state
                    }
                }
            }
            categories = list
            list.forEach {
                messagesByCategory[it.name] = ArrayList()
            }
            // Messages whose category is not in the fetched list get no bucket and are dropped
            // from filtering.
            raw.forEach { msg ->
                messagesByCategory[msg.smtPayload.appInboxCategory]?.let {
                    it.add(msg)
                }
            }
        }
        view.showCategories(categories)
    }

    private fun dpToPx(dp: Int): Int {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Truncates toward zero; for example, 40 dp at density 2.75 gives 110 px.
        return (dp * metrics.density).toInt()
    }

    override fun onLoadStarted() {
        refreshMessages()
    }

    override fun onModeChanged(type: LoadMode) {
        val instance = SmartechAppInbox.getInstance(WeakReference(context))
        val requestType = when (type) {
            LoadMode.PULLTOREFRESH -> SMTInboxDataType.LATEST
            LoadMode.PAGINATION -> SMTInboxDataType.EARLIEST
            LoadMode.ALL -> SMTInboxDataType.ALL
        }
        // When the inbox is disabled, no request is made; only the indicators for this request
        // type are reset.
        if (!instance.isAppInboxEnabled) {
            updateLoadingState(requestType)
            return
        }
        // Only pagination shows the refresh and loading indicators; updateLoadingState clears them
        // again on success or failure.
        if (requestType == SMTInboxDataType.EARLIEST) {
            view.setRefreshing(true)
            view.setLoading(true)
        }

        // Asks for at most 10 messages, restricted to the names CategorySelector reports as
        // selected.
        instance.getAppInboxMessages(SMTAppInboxRequestBuilder.Builder(requestType)
                .setCallback(object : SMTInboxCallback {
                    override fun onInboxProgress() {
                    }

                    override fun onInboxSuccess(data: List<SMTInboxMessageData>) {
                        // The indicators are cleared before the emptiness check, so an empty
                        // result still stops the spinners.
                        updateLoadingState(requestType)
                        if (data.isNotEmpty()) {
                            view.showMessages(data as ArrayList<SMTInboxMessageData>)
                            refreshMessages()
                        }
                    }

                    override fun onInboxFail() = updateLoadingState(requestType)

                })
                .setLimit(10)
                .setCategory(CategorySelector.getSelectedCategoryNames())
                .build())
    }

    /**
     * ALL has no branch here, so a full load leaves the paginating state set in loadInbox as it
     * was.
     */
    private fun updateLoadingState(type: SMTInboxDataType) = when (type) {
        SMTInboxDataType.LATEST -> {
            view.setError(false)
        }
        SMTInboxDataType.EARLIEST -> {
            view.setRefreshing(false)
            view.setLoading(false)
        }
        else -> {
            //no op
        }
    }

    override fun onLoadFinished() {
        val total = categories.size
        try {
            val pw = PopupWindow()
            pw.width = dpToPx(200)
            pw.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            pw.isOutsideTouchable = true
            pw.isFocusable = true
            pw.elevation = 10.0f
            // More than 6 categories caps the height at 400 dp; otherwise each row gets 40 dp, so
            // 3 categories give 120 dp. With zero categories the height is not set.
            if (total > 0) {
                pw.height = if (total > 6) dpToPx(400) else dpToPx(total * 40)
            }

            val popupView = LayoutInflater.from(context).inflate(R.layout.smt_category_recycleview_layout, null)
            val recyclerView: RecyclerView = popupView.findViewById(R.id.recycler_view_category) as RecyclerView
            recyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = CategoryAdapter(categories, object : CategoryAdapter.OnCategoryClickListener {
                override fun onItemClick(position: Int) {
                    // The toggle uses the category's own position field, not its index in this
                    // list.
                    val category = categories[position]
                    CategorySelector.toggleCategory(category.position)
                    view.showMessages(selectedMessages())
                    adapter?.notifyDataSetChanged()
                }
            })
            recyclerView.adapter = adapter

            pw.contentView = popupView
            view.showPopup(pw)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by CategorySelector, so a chip change re-filters the shown list through
     * selectedMessages.
     */
    override fun onCategoryChanged() {
        view.showMessages(selectedMessages())
    }

}

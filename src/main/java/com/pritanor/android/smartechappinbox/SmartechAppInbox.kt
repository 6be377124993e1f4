package com.pritanor.android.smartechappinbox

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.inbox.InboxDataProvider
import app.inbox.database.InboxMessageDao
import app.inbox.category2.InboxFragment
import app.inbox.paging.InboxUtility
import com.pritanor.android.inbox.SMTAppInboxData
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechappinbox.network.model.SMTInboxCategory
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxMessageType
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxRequestBuilder
import com.pritanor.android.smartechappinbox.views.activity.SMTInboxActivity
import java.lang.ref.WeakReference

class SmartechAppInbox private constructor(val context: WeakReference<Context>) {

    private val logTag = SmartechAppInbox::class.java.name

    internal var isAppInboxEnabled = false

    internal var isAppInboxEventEnabled = true

    /**
     * Initialise App Inbox SDK with the given [smtAppInboxData]
     *
     * @param [context] Context of the application/activity.
     */
    fun initAppInboxSDK(context: Context, smtAppInboxData: SMTAppInboxData) {
        // Each call overwrites both flags, so a later init can turn the inbox off again.
        isAppInboxEnabled = smtAppInboxData.isSMTAppInboxEnabled
        isAppInboxEventEnabled = smtAppInboxData.isSMTAppInboxEventEnabled
        InboxUtility.appInboxData = smtAppInboxData

        // The base URL is stored before the enabled check, so it is saved even when the inbox is
        // disabled.
        SMTPreferenceHelper.getAppPreferenceInstance(
            context, null
        ).setString("smt_app_inbox_base_url", smtAppInboxData.base_url)
        try {
            if (isAppInboxEnabled) {
                // The refresh and TTL sweep run in order on a pool thread, and only when the inbox
                // is enabled. The surrounding catch covers scheduling only; exceptions thrown
                // inside the task are not caught here.
                SMTThreadPoolManager.getIntance().execute {
                    InboxDataProvider.getInstance(context).refreshLatest()
                    validateNotificationTTL()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Marks every stored message whose TTL has passed as dismissed.
     */
    private fun validateNotificationTTL() {
        context.get()?.let {
            val provider = InboxDataProvider.getInstance(it)
            // The DAO instance is obtained before dbHelper is read, because the table is
            // reached through that helper.
            InboxMessageDao.getInstance(WeakReference(provider.context))
            InboxMessageDao.dbHelper?.getAppInboxTable()?.let { table ->
                val cv = ContentValues().apply {
                    put(table.statusColumn, "dismissed")
                }
                // Rows already dismissed are excluded, so the update only touches expired messages
                // whose status still differs.
                val where = "${table.ttlColumn} < ? AND ${table.statusColumn} != ?"
                val whereArgs = arrayOf(table.currentUtcDate(), "dismissed")
                try {
                    // Failures are logged and swallowed; the TTL sweep never propagates an error
                    // to the caller.
                    table.wrapper.update(table.tableName, cv, where, whereArgs)
                } catch (e: Exception) {
                    SMTLogger.e(table.TAG, e.message.toString())
                }
            }
        }
    }

    /**
     * Used to get list of all the categories added to App Inbox.
     * @return list of all app inbox categories.
     */
    fun getAppInboxCategoryList(): ArrayList<SMTInboxCategory> {
        return context.get()?.let {
                InboxDataProvider.getInstance(it).getCategories()
        } ?: ArrayList()
    }

    /**
     * @param [trId] Id of the message.
     * @return message data.
     */
    fun getAppInboxMessageById(trId: String) : SMTInboxMessageData? {
        return InboxMessageDao.getInstance(context).getMessageByTrId(trId)
    }

    /**
     * Used to get the count of App Inbox messages based on the message
     * type (all, read or unread).
     *
     * @param [type] Status of the messages to be counted ( SMTAppInboxMessageType.ALL ,
     * SMTAppInboxMessageType.UNREAD or SMTAppInboxMessageType.READ).
     * @return count of message based on the provided type.
     */
    fun getAppInboxMessageCount(type : SMTAppInboxMessageType) : Int {
            return InboxMessageDao.getInstance(context).getMessagesCount(type.value)

    }

    /**
     * Used to get all the App Inbox messages based on the message
     * type (all, read or unread).
     *
     * @param [messageType] Status of the messages to be fetched ( SMTAppInboxMessageType.ALL ,
     * SMTAppInboxMessageType.UNREAD or SMTAppInboxMessageType.READ).
     * @return list of messages based on the provided type.
     */
    fun getAppInboxMessages(messageType: SMTAppInboxMessageType): ArrayList<SMTInboxMessageData>? {
        // Unlike the category list, this yields null rather than an empty list once the context is
        // gone.
        return context.get()?.let {
            InboxDataProvider.getInstance(it).getMessages(messageType)
        }
    }

    /**
     * Used to get the messages based on the category/categories they were sent under.
     *
     * @param [category] Names of the categories whose messages should be fetched; all messages
     * are returned when it is empty.
     * @return list of messages based on the provided parameters.
     */
    fun getAppInboxMessages(category: ArrayList<String>): ArrayList<SMTInboxMessageData>? {
        return context.get()?.let {
            val provider = InboxDataProvider.getInstance(it)
            val storedMessages = InboxMessageDao.getInstance(WeakReference(provider.context)).getMessagesByType(2)
            val messageList = ArrayList<SMTInboxMessageData>()
            // With nothing stored, an empty list is returned whatever the filter.
            if (storedMessages.isNotEmpty()) {
                if (category.isNotEmpty()) {
                    storedMessages.forEach { message ->
                        if (category.contains(message.smtPayload.appInboxCategory)) {
                            messageList.add(message)
                        }
                    }
                } else {
                    // Non-local return: an empty filter returns every stored message unfiltered.
                    return storedMessages
                }
            }
            messageList
        }
    }

    /**
     * Used to get all the App Inbox messages based on the search request.
     *
     * @param [request] Request object having all the search parameters.
     */
    fun getAppInboxMessages(request: SMTAppInboxRequestBuilder) {
        // Only this request path checks the enabled flag; the other getters read local storage
        // regardless.
        if (isAppInboxEnabled) {
            context.get()?.let {
                    InboxDataProvider.getInstance(it).requestInbox(request)
            }
        } else {
            SMTLogger.e(logTag,"SmartechAppInbox SDK is not initialized.")
        }
    }

    /**
     * Used to record the provided App Inbox message as viewed.
     *
     * @param [payload] App Inbox message to be marked.
     */
    fun markMessageAsViewed(payload: SMTInboxMessageData) {
        context.get()?.let {
                InboxDataProvider.getInstance(it).recordEvent(2, payload, "")
        }
    }

    /**
     * Used to record a click on the provided App Inbox message.
     *
     * @param [deeplinkPath] Deeplink clicked for the App Inbox message.
     * @param [payload] App Inbox message to be marked.
     */
    fun markMessageAsClicked(deeplinkPath: String, payload: SMTInboxMessageData) {
        context.get()?.let {
            // Only the click event carries the deeplink path; viewed and dismissed pass an empty
            // string.
            InboxDataProvider.getInstance(it).recordEvent(3, payload, deeplinkPath)
        }
    }

    /**
     * Used to record the provided App Inbox message as dismissed.
     *
     * @param [payload] App Inbox message to be marked.
     */
    fun markMessageAsDismissed(payload: SMTInboxMessageData) {
        context.get()?.let {
            InboxDataProvider.getInstance(it).recordEvent(4, payload, "")
        }
    }

    /**
     * Opens the App Inbox screen available in the SDK.
     */
    fun displayAppInbox(context: Context) {
        val intent = Intent(context, SMTInboxActivity::class.java)
        context.startActivity(intent)
    }

    fun displayAppInbox(activity: FragmentActivity, containerId: Int) {
        // A non-positive id is rejected with a log message, and no fragment is added.
        if(containerId > 0){
            val inbox = InboxFragment()
            val arguments = Bundle()
            arguments.putBoolean("disableBack",true)
            inbox.arguments = arguments
            // The transaction commits even after the activity has saved its state, at the cost of
            // losing it if that state is later restored.
            activity.supportFragmentManager.beginTransaction().add(containerId,inbox,"InBox").commitAllowingStateLoss()
        }else{
            SMTLogger.e(logTag,"Please provide valid container id.")
        }
    }

    companion object {

        @Volatile
        private var instance: SmartechAppInbox? = null

        private fun buildInstance(
            pContext: WeakReference<Context>
        ): SmartechAppInbox =
            SmartechAppInbox(pContext)

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): SmartechAppInbox {
            // Double-checked locking: only the first caller's context is kept, and later calls
            // return that instance and ignore their argument. A cleared reference is never
            // replaced, so context-dependent calls then do nothing or return empty results.
            return instance ?: synchronized(SmartechAppInbox::class.java) {
                instance
                    ?: buildInstance(
                        context
                    ).also { instance = it }
            }
        }
    }
}

/*
 * Fetches app inbox messages from a server, stores them in a local table through InboxMessageDao,
 * and serves them back by type or by category. refreshLatest and other callers build an
 * SMTAppInboxRequestBuilder and pass it to requestInbox. requestInbox picks a start timestamp from
 * the stored type-1 messages and hands off to fetchFromServer. Its success handler parses each
 * item, inserts new ones or rewrites the payload of known ones, then filters type-2 messages by
 * the request's categories and reports through the request's callback. recordEvent updates a
 * stored message's status and publishes a matching event.
 */
package app.inbox

import android.content.ContentValues
import android.content.Context
import android.util.Log
import app.inbox.database.InboxMessageDao
import app.inbox.event.InboxEventRecorder
import app.inbox.log.InboxPayloadParser
import app.inbox.log.LogTags
import app.inbox.paging.InboxUtility
import com.pritanor.android.event.SMTEventId
import com.pritanor.android.event.SMTEventRecorderModel
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTResponseListener
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechappinbox.network.NetworkWrapper
import com.pritanor.android.smartechappinbox.network.model.SMTInboxCategory
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import com.pritanor.android.smartechappinbox.network.model.SMTInboxResponse
import com.pritanor.android.smartechappinbox.network.model.SMTInboxResponse.InboxResponse
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxMessageType
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxRequestBuilder
import com.pritanor.android.smartechappinbox.utility.SMTInboxDataType
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference
import org.json.JSONObject

class InboxDataProvider(val context: Context) {
    /**
     * Used as the log tag in onResponseFailure; the success handler shadows it with a local tag of
     * its own.
     */
    val tag = InboxDataProvider::class.java.simpleName

    companion object {
        var instance: InboxDataProvider? = null

        /**
         * Double-checked creation: the unlocked read returns an existing instance quickly, and the
         * second read inside the lock stops two threads from both constructing one. The instance
         * keeps the application context, not the caller's, and later calls with any other context
         * get the first instance unchanged.
         */
        fun getInstance(context: Context): InboxDataProvider =
            instance ?: synchronized(this) {
                instance ?: InboxDataProvider(context.applicationContext).also { instance = it }
            }
    }

    /**
     * Asks the server for up to 10 messages with a null callback and no category filter, so no
     * progress, success or failure is reported to anyone. With no stored type-1 messages it
     * requests ALL, which starts from -1; otherwise it requests LATEST, which requestInbox starts
     * from the first stored type-1 message's timestamp.
     */
    fun refreshLatest() {
        try {
            val weakReference = WeakReference<Context>(context)
            var inboxMessageDao = InboxMessageDao.getInstance(weakReference)
            val allMessages = inboxMessageDao.getMessagesByType(1)
            val requestType = if (allMessages.isEmpty())
                SMTInboxDataType.ALL
            else
                SMTInboxDataType.LATEST

            SMTAppInboxRequestBuilder.Builder(requestType)
                .setLimit(10)
                .setCallback(null)
                .setCategory(emptyList())
                .build()
                .let { requestInbox(it) }
        } catch (ex: Exception) {
            ex.localizedMessage
        }
    }

    /**
     * Builds one category per distinct appInboxCategory among type-2 messages; the map is used
     * only for its keys, so two messages in "offers" yield one entry. Indices follow HashMap key
     * iteration order, not message order, and with no messages the list is empty.
     */
    fun getCategories(): ArrayList<SMTInboxCategory> {
        val weakReference = WeakReference<Context>(context)
        var inboxMessageDao = InboxMessageDao.getInstance(weakReference)
        val messages = inboxMessageDao.getMessagesByType(2)

        val categories = ArrayList<SMTInboxCategory>()
        if (messages.size > 0) {
            val categoryMap = HashMap<String, ArrayList<SMTInboxMessageData>>()
            messages.forEach { message ->
                categoryMap[message.smtPayload.appInboxCategory] = ArrayList()
            }
            categoryMap.keys.forEachIndexed { index, key ->
                categories.add(SMTInboxCategory(key, false, index))
            }
        }

        return categories
    }

    /**
     * Passes the enum's value straight to the DAO, so a type whose value is 2 returns the same
     * list that getCategories reads.
     */
    fun getMessages(messageType: SMTAppInboxMessageType): ArrayList<SMTInboxMessageData> {
        val weakReference = WeakReference<Context>(context)
        var inboxMessageDao = InboxMessageDao.getInstance(weakReference)
        return inboxMessageDao.getMessagesByType(messageType.value)
    }

    /**
     * The stored status of the row keyed by trid_original is set to action before the event is
     * built, so the local row changes even if building or publishing the event then throws; any
     * exception is printed and not rethrown.
     */
    fun recordEvent(action: Int, message: SMTInboxMessageData, link: String?) {
        try {
            val trId = message.smtPayload.trid_original

            val weakReference = WeakReference<Context>(context)
            var inboxMessageDao = InboxMessageDao.getInstance(weakReference)
            inboxMessageDao.updateStatus(trId, action)
            Log.w("Inbox", "$trId recordInboxEvent: $action")
            // Maps the inbox action to its event id; 46 is the click event, which carries the link
            val eventType = when (action) {
                4 -> 47
                2 -> 45
                3 -> 46
                else -> 44
            }
            // Example: action 3 gives event 46, so attribution params are updated with the link
            // and the properties hold trid and inboxClickLink, which is "" when link is null.
            // Action 1, or any other unmapped action, gives 44 with trid only.
            val eventProperties = HashMap<String, Any?>()
            eventProperties["trid"] = trId

            if (eventType == 46) {
                SMTCommonUtility.updateAttributionParams(context, link)
                eventProperties["inboxClickLink"] = if (link == null) "" else link
            }

            val smtEventRecorderModel = SMTEventRecorderModel(
                    eventType,
                    SMTEventId.getEventName(eventType),
                    eventProperties,
                    "system"
            )
            InboxEventRecorder.getInstance(context).publishEvent(smtEventRecorderModel)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Chooses the start timestamp for fetchFromServer: ALL uses -1, EARLIEST uses the last stored
     * type-1 message's timestamp, and LATEST uses the first one's. For LATEST or EARLIEST with no
     * stored type-1 messages nothing is fetched and no callback method is called.
     */
    fun requestInbox(inboxRequest: SMTAppInboxRequestBuilder) {
        var fetchSinceTimestamp = -1L

        // When type is null nothing is fetched at all.
        inboxRequest.type?.also { requestType ->
            when (requestType) {
                SMTInboxDataType.ALL -> {
                    fetchSinceTimestamp = -1
                }
                SMTInboxDataType.LATEST, SMTInboxDataType.EARLIEST -> {
                    val weakReference = WeakReference<Context>(context)
                    var inboxMessageDao = InboxMessageDao.getInstance(weakReference)
                    val storedInboxMessages = inboxMessageDao.getMessagesByType(1)

                    if (storedInboxMessages.isEmpty())
                        // Because also is inline, this return leaves requestInbox itself, not just
                        // the lambda, so fetchFromServer is skipped.
                        return
                    else {
                        if (inboxRequest.type == SMTInboxDataType.EARLIEST) {
                            fetchSinceTimestamp = storedInboxMessages.last().smtPayload.timestamp
                        } else {
                            fetchSinceTimestamp = storedInboxMessages.first().smtPayload.timestamp
                        }
                    }
                }
            }

            fetchFromServer(inboxRequest, fetchSinceTimestamp)
        }
    }

    /**
     * The direction sent to the server is "earliest" only for EARLIEST, and "latest" for ALL,
     * LATEST and a null type. The timestamp is passed through unchanged, so the -1 of an ALL
     * request reaches InboxUtility.getInboxParams as is.
     */
    fun fetchFromServer(inboxRequest: SMTAppInboxRequestBuilder, timestamp: Long) {
        var fetchDirection = "latest"

        inboxRequest.type?.also { requestType ->
            when (requestType) {
                SMTInboxDataType.ALL, SMTInboxDataType.LATEST -> {
                    fetchDirection = "latest"
                }
                SMTInboxDataType.EARLIEST -> {
                    fetchDirection = "earliest"
                }
            }
        }

        // The base URL comes from the app preference smt_app_inbox_base_url, with an empty string
        // when it is unset, and v1/appinbox is passed as the separate path argument.
        NetworkWrapper.getInstance()
                .request(SMTEnumHttpMethodType.GET,
                        SMTPreferenceHelper.getAppPreferenceInstance(context, null).getString("smt_app_inbox_base_url", ""),
                        "v1/appinbox",
                        SMTRequest.SMTApiTypeID.INBOX_API,
                        InboxUtility.getInboxParams(
                                WeakReference<Context>(context),
                                inboxRequest.limit,
                                timestamp,
                                fetchDirection
                        ),
                        object : SMTResponseListener {
                            override fun onResponseSuccess(response: SMTResponse) {
                                val tag = LogTags::class.java.simpleName
                                val logger = SMTLogger

                                val inboxResponse = SMTInboxResponse()
                                inboxResponse.smtApiTypeID = response.smtApiTypeID
                                var ex: Exception? = null
                                try {
                                    // A body that is not a JSON object throws here; the outer
                                    // catch keeps the exception in ex, which is logged after both
                                    // try blocks, and the list is never assigned.
                                    val jsonObjectResponse = JSONObject(response.response.toString())
                                    val inboxJsonArray = jsonObjectResponse.optJSONArray("inbox")
                                    // An item that fails to parse is logged and skipped; the
                                    // other items in the batch are kept.
                                    try {
                                        // The list is assigned only when the inbox array exists
                                        // and is non-empty; a missing or empty array leaves it
                                        // unassigned.
                                        if (inboxJsonArray != null && inboxJsonArray.length() > 0) {
                                            val list1 = ArrayList<InboxResponse>()
                                            for (index in 0 until inboxJsonArray.length()) {
                                                val json = inboxJsonArray.get(index)
                                                try {
                                                val payloadParser = InboxPayloadParser()
                                                val custParsedPayload = payloadParser.parseInboxMessage(json.toString())

                                                val inbox = InboxResponse()
                                                // The raw item JSON is stored as the payload, while
                                                // every other column comes from the parsed payload.
                                                inbox.payload = json.toString()
                                                inbox.status = custParsedPayload.smtPayload.status
                                                inbox.publishedDate = custParsedPayload.smtPayload.publishedDate
                                                inbox.trid = custParsedPayload.smtPayload.trid
                                                inbox.timeStamp = custParsedPayload.smtPayload.timestamp
                                                inbox.categoryName = custParsedPayload.smtPayload.appInboxCategory
                                                inbox.ttl = custParsedPayload.smtPayload.ttl

                                                // Items with an empty trid are dropped, because trid
                                                // is the key used below to find existing rows.
                                                if (inbox.trid.length > 0) {
                                                    list1.add(inbox)
                                                }
                                                } catch (itemEx: Exception) {
                                                    logger.e(tag, itemEx.message.toString())
                                                }
                                            }

                                            inboxResponse.inboxResponse = list1
                                        }
                                    } catch (ex: Exception) {
                                        logger.e(tag, ex.message.toString())
                                    }
                                } catch (exception: Exception) {
                                    ex = exception
                                }

                                ex?.also { logger.e(tag, it.message.toString()) }

                                // When a list is present, each item is stored before the category
                                // filter runs, so callers get type-2 messages read back from the
                                // database rather than the parsed items. A null list skips both
                                // storing and filtering and delivers an empty list.
                                if (inboxResponse.inboxResponse != null) {
                                    inboxResponse.inboxResponse?.also { list ->
                                        if (!list.isEmpty()) {
                                            val dao = InboxMessageDao.getInstance(WeakReference<Context>(context))
                                            list.forEach { response ->
                                                if (dao.getMessageByTrId(response.trid) == null) {
                                                    val table = InboxMessageDao.dbHelper?.getAppInboxTable()
                                                    table?.let {
                                                        val insertContentValues = ContentValues()
                                                        insertContentValues.put(it.trIdColumn, response.trid)
                                                        insertContentValues.put(it.payloadColumn, response.payload)
                                                        insertContentValues.put(it.publishedDateColumn, response.publishedDate)
                                                        insertContentValues.put(it.timestampColumn, response.timeStamp)
                                                        insertContentValues.put(it.statusColumn, if (response.status == "sent") "delivered" else response.status)
                                                        insertContentValues.put(it.categoryNameColumn, response.categoryName)
                                                        insertContentValues.put(it.ttlColumn, response.ttl)
                                                        it.wrapper.insert(it.tableName, insertContentValues)
                                                    }
                                                    if (response.status == "sent") {
                                                        InboxEventRecorder.getInstance(context)
                                                                .recordInboxEvent(response.trid, null, 1)
                                                    }
                                                } else {
                                                    // For a trid already stored, only the payload column
                                                    // is rewritten, matched through a parameterized
                                                    // "trid column = ?" clause; status, timestamp and
                                                    // category keep their stored values.
                                                    InboxMessageDao.dbHelper?.getAppInboxTable()?.let {
                                                        try {
                                                            logger.internal(it.TAG, response.trid + " updated payload " + response.payload)
                                                            val contentValues = ContentValues()
                                                            contentValues.put(it.payloadColumn, response.payload)
                                                            val strBuilder = StringBuilder()
                                                            strBuilder.append(it.trIdColumn).append(" = ?")
                                                            it.wrapper.update(it.tableName, contentValues, strBuilder.toString(), arrayOf(response.trid))
                                                        } catch (exception: Exception) {
                                                            logger.e(it.TAG, exception.message.toString())
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    val inboxMessageDao = InboxMessageDao.getInstance(WeakReference<Context>(context))
                                    val dialogList = inboxMessageDao.getMessagesByType(2)
                                    val temp = ArrayList<SMTInboxMessageData>()
                                    // When categories is null or empty, all those messages are
                                    // delivered. Otherwise only messages whose category it holds are
                                    // delivered.
                                    if (inboxRequest.categories == null || inboxRequest.categories!!.isEmpty()) {
                                        inboxRequest.callback?.onInboxSuccess(dialogList)
                                    } else {
                                        // Example of the retry: categories ["offers"], a first
                                        // call with timestamp -1, and no type-2 message in
                                        // "offers", the last one having timestamp 1700. Since 1700
                                        // > 0 and differs from -1, fetchFromServer runs again from
                                        // 1700. If that response still matches nothing and the
                                        // last timestamp is still 1700, it equals the timestamp
                                        // just used, so the empty list is delivered and the chain
                                        // ends.
                                        var isData = false
                                        dialogList.forEach { message ->
                                            if (inboxRequest.categories?.contains(message.smtPayload.appInboxCategory) == true) {
                                                isData = true
                                                temp.add(message)
                                            }
                                        }
                                        // When nothing matches, the same request is sent again from
                                        // the timestamp of the last type-2 message, but only when that
                                        // timestamp is above zero and differs from the one just used;
                                        // otherwise the empty list is delivered as success.
                                        if (!isData) {
                                            val lastExitedTimeStamp = dialogList.lastOrNull()?.smtPayload?.timestamp ?: -1L
                                            if (lastExitedTimeStamp > 0 && lastExitedTimeStamp != timestamp) {
                                                fetchFromServer(inboxRequest, lastExitedTimeStamp)
                                            } else {
                                                inboxRequest.callback?.onInboxSuccess(temp)
                                            }
                                        } else {
                                            inboxRequest.callback?.onInboxSuccess(temp)
                                        }
                                    }
                                } else {
                                    inboxRequest.callback?.onInboxSuccess(ArrayList())
                                }
                            }

                            // Logs the error message, when there is one, under this class's tag
                            // and reports failure; no stored data is touched.
                            override fun onResponseFailure(response: SMTResponse) {
                                response.errorMessage?.also {
                                    SMTLogger.e(tag, it)
                                }
                                inboxRequest.callback?.onInboxFail()
                            }
                        }
                )

        // onInboxProgress is called once request has returned, on the thread that called
        // fetchFromServer, and it runs again for each retry made from the success handler.
        inboxRequest.callback?.onInboxProgress()
    }
}

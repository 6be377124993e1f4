/*
 * Records status changes of inbox messages. The new status is written to the local message store,
 * mapped to an event id and published as a system event through the message broker, but only while
 * inbox events are enabled. recordInboxEvent does the update and builds the event, and
 * publishEvent applies the enabled check. A single instance is created lazily by getInstance.
 */
package app.inbox.event

import android.content.Context
import android.util.Log
import app.inbox.database.InboxMessageDao
import com.pritanor.android.SMTModuleEventConstants
import com.pritanor.android.event.SMTEventId
import com.pritanor.android.event.SMTEventRecorderModel
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.module.IMessageBroker
import com.pritanor.android.smartechappinbox.SmartechAppInbox
import com.pritanor.android.utility.SMTCommonUtility
import com.pritanor.android.workmgr.SMTWorkerScheduler
import java.lang.ref.WeakReference
import java.util.HashMap

internal class InboxEventRecorder(private val context: Context) {

    private val tag = "AIER"
    /**
     * Public and nullable; when it is null, publishEvent drops events without notice.
     */
    var messageBroker: IMessageBroker? = SMTWorkerScheduler.getInstance()

    fun recordInboxEvent(trid: String, attribution: String?, status: Int) {
        val dbHelper = InboxMessageDao.getInstance(WeakReference(context))
        // The status is stored before any event is built, whether or not publishing is enabled.
        dbHelper.updateStatus(trid, status)
        Log.w("Inbox", "$trid recordInboxEvent: $status")

        // Maps the message status to its event id.
        val eventId = when (status) {
            // For example, status 4 gives 47, 2 gives 45 and 3 gives 46; any other status, such as
            // 0 or 1, falls through to 44.
            4 -> 47
            2 -> 45
            3 -> 46
            else -> 44
        }

        if (attribution != null) {
            SMTCommonUtility.updateAttributionParams(context, attribution)
        }

        val messageProps: HashMap<String, Any> = HashMap()
        messageProps["trid"] = trid

        // Only event 46 (status 3) carries the link, as an empty string when attribution is null.
        if (eventId == 46) {
            messageProps["inboxClickLink"] = attribution ?: ""
        }

        publishEvent(
            SMTEventRecorderModel(
                eventId,
                SMTEventId.getEventName(eventId),
                messageProps,
                "system"
            )
        )
    }

    fun publishEvent(dataModel: SMTEventRecorderModel) {
        val smartechSDK: SmartechAppInbox =
            SmartechAppInbox.getInstance(WeakReference(context))
        // With events disabled the event is only logged; otherwise it goes to the core's event
        // pipeline.
        if (smartechSDK.isAppInboxEventEnabled) {
            messageBroker?.publishEvent(
                SMTModuleEventConstants.SMTMODULE_RECORD_EVENT.name,
                dataModel
            )
        } else {
            SMTLogger.i(tag, "value of event ${smartechSDK.isAppInboxEventEnabled}")
        }

    }

    companion object {

        @Volatile
        private var instance: InboxEventRecorder? = null

        /**
         * Double-checked locking on the volatile field creates one instance. The context from the
         * first call is kept for the life of the process, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): InboxEventRecorder =
            instance ?: synchronized(this) {
                instance ?: InboxEventRecorder(context).also { instance = it }
            }
    }
}

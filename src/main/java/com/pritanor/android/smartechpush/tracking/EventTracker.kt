/*
 * Turns push notification lifecycle moments (received, amplified, clicked, dismissed) into
 * attribute maps and hands them to PushEventRecorder as events of type "system_push_notification".
 * A single tracker is created lazily from a context, and creating it also obtains the shared
 * PushDataFacade. The dismiss and click paths use that facade to set per-trid flags, and the click
 * path also uses it to suppress repeats. Each track method builds a HashMap of trid, pnMeta,
 * isAmplified, gwSource and ct, then calls trackEvent with a numeric id and the name SMTEventId
 * gives for it.
 */
package com.pritanor.android.smartechpush.tracking

import android.content.Context
import com.pritanor.android.event.SMTEventId
import com.pritanor.android.event.SMTEventRecorderModel
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.PushEventRecorder
import com.pritanor.android.smartechpush.database.PushDataFacade
import com.pritanor.android.smartechpush.notification.NotificationUtils
import com.pritanor.android.utility.SMTCommonUtility
import com.pritanor.android.utility.SMTGWSource
import com.pritanor.android.workmgr.SMTWorkerScheduler
import java.lang.ref.WeakReference
import org.json.JSONObject

class EventTracker private constructor(private val context: Context) {
    companion object Factory {

        /**
         * Shared by all trackers and filled in only by create, so it stays null until the first
         * getOrCreate; every use is a safe call.
         */
        private var pushStore: PushDataFacade?=null

        @Volatile
        private var instance: EventTracker? = null

        private fun create(context: Context): EventTracker {
            pushStore = PushDataFacade.getOrCreate(WeakReference(context))
            return EventTracker(context= context)
        }

        fun getInstance(): EventTracker? {
            return instance
        }

        fun getInstance(context: Context): EventTracker = getOrCreate(context)

        /**
         * Allows replacing or clearing the singleton; after clearing, the next getOrCreate builds
         * a new tracker with the context it is given.
         */
        fun setInstance(i: EventTracker?) {
            instance=i
        }

        fun getOrCreate(context: Context): EventTracker {
            // The second getInstance inside the lock stops concurrent callers from creating two
            // trackers; setInstance then runs even when the instance already existed, which just
            // rewrites the same value.
            return getInstance() ?: synchronized(EventTracker::class.java) {
                val entry = getInstance() ?: create(context)
                setInstance(entry)
                entry
            }
        }
    }



    fun trackNotificationDismissed(trid: String, pnMeta: String, sourceType: Int, ct: Int) {

        // The dismissal flag is written before the event is built; with no store the write is
        // skipped but the event is still sent.
        pushStore?.setColumnFlag(trid,"isDismissed",true)
        val map = HashMap<String, Any?>()
        map["trid"] = trid
        // Only PUSH_AMP sources (3) count as amplified; for example, sourceType 10 gives
        // isAmplified 0 and gwSource XIAOMI, and an unknown type such as 7 falls back to FCM.
        map["isAmplified"] = when (sourceType == 3) {
            true -> 1
            false -> 0
        }
        map["gwSource"] = when (sourceType) {
            1 -> SMTGWSource.FCM.value
            3 -> SMTGWSource.PUSH_AMP.value
            10 -> SMTGWSource.XIAOMI.value
            else -> SMTGWSource.FCM.value
        }
        map["pnMeta"] = pnMeta
        // Any ct other than 1, including 0 or negatives, is recorded as 0.
        map["ct"] = when (ct == 1) {
            true -> 1
            false -> 0
        }
        // Only the dismiss path asks the worker scheduler to check and schedule the event worker,
        // and only when NotificationUtils allows tracing.
        if (NotificationUtils.isTracingAllowed(context)) {
            SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(context)
        }
        trackEvent(14,
                SMTEventId.getEventName(14),
                map, "system_push_notification")
    }

    fun trackEvent(
        eventId: Int,
        eventName: String?,
        attributeMap: HashMap<String, *>?,
        eventType: String,
        isBlockingCallback: Boolean = false) {
        // isBlockingCallback defaults to false, so callers that omit it get the non-blocking
        // setting.
        val recorderModel = SMTEventRecorderModel(eventId,eventName,attributeMap,eventType,isBlockingCallback)
        PushEventRecorder.getInstance().record(recorderModel)
    }

    fun trackNotificationReceived(
        trid: String,
        payload: String,
        sourceType: Int,
        notifModel: SMTNotificationData){
            val map= HashMap<String,Any?>()
            map["trid"] = trid
            // A null or empty mPNMeta is replaced by an empty JSON object, so pnMeta is always a
            // string, at least "{}".
            val meta:String =  if (notifModel.mPNMeta.isNullOrEmpty()) JSONObject().toString()
            else notifModel.mPNMeta
            map["pnMeta"] = meta
            map["isAmplified"] = when (sourceType == 3) {
                true -> 1
                false -> 0
            }
            map["gwSource"] = when (sourceType) {
                1 -> SMTGWSource.FCM.value
                3 -> SMTGWSource.PUSH_AMP.value
                10 -> SMTGWSource.XIAOMI.value
                else -> SMTGWSource.FCM.value
            }
            // ct comes from the model's scheduled flag rather than a parameter: mIsScheduledPN 1
            // gives 1, and anything else gives 0.
            map["ct"] = when (notifModel.mIsScheduledPN == 1) {
                true -> 1
                false -> 0
            }
            trackEvent(12,
                    SMTEventId.getEventName(12),
                    map, "system_push_notification")
    }

    fun trackNotificationClicked(
        trid: String,
        pnMeta: String,
        apnClickLink: String,
        sourceType: Int,
        smtAttributes: HashMap<String, String?>,
        ct: Int){
        // Attribution is updated on every click, before the repeat check, so repeated clicks still
        // refresh it.
        SMTCommonUtility.updateAttributionParams(context, apnClickLink, smtAttributes)
        // Only an explicit false counts as not yet clicked, so a null from a missing store also
        // skips the event. Setting isClicked before recording makes later clicks on the same trid
        // see true.
        if (pushStore?.getClickState(trid) == false){
             pushStore?.setColumnFlag(trid,"isClicked",true)
            val map = HashMap<String, Any?>()
            map["trid"] = trid
            map["pnMeta"] = pnMeta
            map["isAmplified"] = when (sourceType == 3) {
                true -> 1
                false -> 0
            }
            map["gwSource"] = when (sourceType) {
                1 -> SMTGWSource.FCM.value
                3 -> SMTGWSource.PUSH_AMP.value
                10 -> SMTGWSource.XIAOMI.value
                else -> SMTGWSource.FCM.value
            }
            map["apnClickLink"] = apnClickLink
            map["ct"] = when (ct == 1) {
                true -> 1
                false -> 0
            }
            trackEvent(13,
                    SMTEventId.getEventName(13),
                    map, "system_push_notification")
        }
    }

    fun trackAmplifiedNotification(
        trid: String,
        payload: String,
        sourceType: Int,
        notifModel: SMTNotificationData){
            val map = HashMap<String, Any?>()
            map["trid"] = trid
            val meta:String = if (notifModel.mPNMeta.isNullOrEmpty()) JSONObject().toString()
            else notifModel.mPNMeta
            map["pnMeta"] = meta
            // Here isAmplified follows the model's own source type while gwSource follows the
            // sourceType argument, so the two can disagree. gwSource has only two outcomes, with
            // 10 mapping to FCM.
            map["isAmplified"] = when (notifModel.mSourceType == 3) {
                true -> 1
                false -> 0
            }
            when (sourceType == 3) {
                true -> {
                    map["gwSource"] = SMTGWSource.PUSH_AMP.value
                }
                false -> {
                    map["gwSource"] = SMTGWSource.FCM.value
                }
            }
            map["ct"] = when (notifModel.mIsScheduledPN == 1) {
                true -> 1
                false -> 0
            }
            // Recorded under event id 18, separate from the 12 used for plain receipt.
            trackEvent(18,
                    SMTEventId.getEventName(18),
                    map, "system_push_notification")
    }
}

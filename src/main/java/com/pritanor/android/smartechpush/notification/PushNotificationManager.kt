/*
 * Turns push-notification state kept in app preferences into tracked events: token changes,
 * notification-permission changes, a periodic token-generated event, and delivery or open events
 * for incoming payloads. Instances come only from the lazily created singleton in getInstance.
 * Token updates made before the init call has succeeded are parked in preferences per gateway (FCM
 * or Xiaomi), and registerPayloadEvents later sends and clears them, so it has to run after init
 * succeeds. Delivery and open events are deduplicated by transaction id through PushDataFacade
 * before they are tracked and an event worker is scheduled.
 */
package com.pritanor.android.smartechpush.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pritanor.android.event.SMTEventId
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationEventType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.preference.SMTTokenPreferenceHelper
import com.pritanor.android.smartechpush.database.PushDataFacade
import com.pritanor.android.smartechpush.tracking.EventTracker
import com.pritanor.android.utility.SMTCommonUtility
import com.pritanor.android.utility.SMTGWSource
import com.pritanor.android.utility.encoding.SMTEncoding
import com.pritanor.android.workmgr.SMTWorkerScheduler
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class PushNotificationManager private constructor() {

    companion object {
        private const val tag = "e"
        private var instance: PushNotificationManager? = null

        private fun createInstance(): PushNotificationManager {
            return PushNotificationManager()
        }

        fun getInstance(): PushNotificationManager {
            // The first null check runs without a lock and the second runs inside a lock on the
            // class object, so two threads racing on the first call both see the instance created
            // by whichever enters the block first.
            return instance ?: synchronized(PushNotificationManager::class.java) {
                instance ?: createInstance().also { instance = it }
            }
        }
    }

    /**
     * Returns "{}" when the map is empty or when JSONObject construction throws, and otherwise the
     * map serialised, for example {"gwSource":...,"pushToken":...}.
     */
    private fun buildJsonString(map: HashMap<String, Any>): String {
        var result = JSONObject().toString()

        try {
            if (!(map.isEmpty())) {
                val mJsonObject = JSONObject(map)
                result = mJsonObject.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun sendNotificationPermissionEvent(context: Context, isNotificationPermissionEnabled: Boolean) {
        // 84: notifications enabled, 85: notifications disabled
        val eventId = if (isNotificationPermissionEnabled) 84 else 85
        val eventName = SMTEventId.getEventName(eventId)
        // The event carries no payload map, only the id, the name looked up for it and the source
        // label.
        EventTracker.getInstance(context).trackEvent(eventId, eventName, null, "system_push_notification")
    }

    /**
     * Builds a one-shot broadcast to SMTPNActionReceiver carrying the notification type, one
     * caller-chosen int extra under eventKey, and the whole notification as a parcel.
     */
    fun getPendingIntent(
            context: Context,
            notification: SMTNotificationData,
            eventKey: String,
            eventType: Int
    ): PendingIntent {
        val intent = Intent(context, SMTPNActionReceiver::class.java)
        intent.putExtras(Bundle().apply {
            // The !! throws a NullPointerException when the notification has no type.
            putString("type", notification.mNotificationType!!)
            putInt(eventKey, eventType)
            putParcelable("notificationParcel", notification)
        })

        // A fresh request code from generateNotificationId keeps each PendingIntent separate,
        // because Android treats intents that differ only in extras as equal and would otherwise
        // reuse one.
        return PendingIntent.getBroadcast(context, NotificationUtils.generateNotificationId(), intent,
                NotificationUtils.addImmutableFlag(PendingIntent.FLAG_ONE_SHOT))
    }

    fun parseNotificationData(notifData: String, source: Int): SMTNotificationData? {
        return NotificationParser().parseNotification(notifData, source)
    }

    /**
     * Sends the token events that updatePushToken parked while init had not succeeded.
     */
    fun registerPayloadEvents(context: Context) {
        val appPreferenceInstance = SMTPreferenceHelper.getAppPreferenceInstance(context, null)

        fun sendEventPayload(eventTypeKey: String, payloadKey: String) {
            try {
                val payload = appPreferenceInstance.getString(payloadKey)
                val eventId = appPreferenceInstance.getInt(eventTypeKey)

                // An empty payload means nothing is parked for this gateway, so nothing is sent or
                // cleared.
                if (payload.isNotEmpty()) {
                    val map = HashMap<String, Any>()
                    val objPayload = JSONObject(payload)
                    val keys = objPayload.keys()

                    while (keys.hasNext()) {
                        val key = keys.next().toString()
                        // Copies only top-level keys, so nested objects or arrays stay JSONObject
                        // or JSONArray values in the map.
                        map[key] = objPayload[key]
                    }
                    EventTracker.getInstance(context).trackEvent(eventId, SMTEventId.getEventName(eventId), map, "system_push_notification")
                    // Clearing to "" and -1 happens only after trackEvent returns, so if parsing
                    // or tracking throws, the payload stays stored and is retried on the next
                    // call.
                    appPreferenceInstance.setString(payloadKey, "")
                    appPreferenceInstance.setInt(eventTypeKey, -1)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // FCM is flushed before Xiaomi, and each call has its own try block, so a failure for one
        // gateway does not block the other.
        sendEventPayload("smt_fcm_event_type", "smt_fcm_payload")
        sendEventPayload("smt_xiaomi_event_type", "smt_xiaomi_payload")
    }

    /**
     * Synchronized so that concurrent updates cannot interleave the read, compare and write of the
     * stored current token.
     */
    @Synchronized
    fun updatePushToken(context: Context?, pushToken: String?, gwSource: SMTGWSource) {
        if (!pushToken.isNullOrEmpty()) {
            context?.let {
                val mAppPrefObject = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                val mTokenPrefObject = SMTTokenPreferenceHelper(gwSource)

                // Xiaomi reads xiaomi_token_current, while FCM and every other gateway read
                // push_token_current.
                val prefCurrentPushTokenPreferenceKeyName = if (gwSource.value == SMTGWSource.FCM.value) "push_token_current" else if (gwSource.value == SMTGWSource.XIAOMI.value) "xiaomi_token_current" else "push_token_current"

                val mCurrentPushTokenId = mAppPrefObject.getString(prefCurrentPushTokenPreferenceKeyName, "")

                // An unchanged token returns early, so no preferences are written and no event is
                // produced.
                if (mCurrentPushTokenId.isNotEmpty() && mCurrentPushTokenId == pushToken) {
                    SMTLogger.i(tag, "Current Token and Old Token is same.")
                    return
                }

                val eventId: Int
                // Example: stored "A" and new "B" write "A" to both old keys and "B" to both
                // current keys, giving event 88 with pushTokenOld "A" and pushToken "B". With
                // nothing stored, "B" goes to old and current alike and the event is 86.
                if (mCurrentPushTokenId.isNotEmpty()) {
                    mAppPrefObject.setString(mTokenPrefObject.oldPushTokenPreferenceKeyName, mCurrentPushTokenId)
                    mAppPrefObject.setString(mTokenPrefObject.oldTokenPreferenceKeyName, mCurrentPushTokenId)
                    // existing token replaced by a new one
                    eventId = 88
                } else {
                    mAppPrefObject.setString(mTokenPrefObject.oldPushTokenPreferenceKeyName, pushToken)
                    mAppPrefObject.setString(mTokenPrefObject.oldTokenPreferenceKeyName, pushToken)
                    // first token stored
                    eventId = 86
                }

                mAppPrefObject.setString(mTokenPrefObject.currentPushTokenPreferenceKeyName, pushToken)
                mAppPrefObject.setString(mTokenPrefObject.currentTokenPreferenceKeyName, pushToken)

                val map = HashMap<String, Any>()
                // The map values are read back from preferences after the writes above, not taken
                // from the arguments.
                val sPushToken = mAppPrefObject.getString(mTokenPrefObject.currentTokenPreferenceKeyName, "")
                val sPushTokenOld = mAppPrefObject.getString(mTokenPrefObject.oldTokenPreferenceKeyName, "")

                map["gwSource"] = gwSource.value
                // Only Xiaomi tokens go through SMTEncoding.encodeStringToUTF8 before being put in
                // the map.
                map["pushTokenOld"] = if (gwSource.value == SMTGWSource.XIAOMI.value) SMTEncoding.encodeStringToUTF8(sPushTokenOld) else sPushTokenOld
                map["pushToken"] = if (gwSource.value == SMTGWSource.XIAOMI.value) SMTEncoding.encodeStringToUTF8(sPushToken) else sPushToken

                if (!mAppPrefObject.getBoolean("isINITApiCallSuccessful", false)) {
                    // Init not done yet: keep the event to be sent later by registerPayloadEvents
                    val payload = buildJsonString(map)
                    val getPrefKeys = fun(): Pair<String, String> {
                        return if (gwSource.value == SMTGWSource.FCM.value) {
                            Pair(
                                    "smt_fcm_event_type",
                                    "smt_fcm_payload"
                            )
                        } else if (gwSource.value == SMTGWSource.XIAOMI.value) {
                            Pair(
                                    "smt_xiaomi_event_type",
                                    "smt_xiaomi_payload"
                            )
                        } else {
                            // A gateway other than FCM or Xiaomi gets empty keys, so its event is
                            // neither parked nor sent while init is pending.
                            Pair("", "")
                        }
                    }

                    val (nameKey, payloadKey) = getPrefKeys()

                    if (payloadKey.isNotEmpty()) {
                        // This overwrites any event already parked for the gateway, so only the
                        // latest token change waits for registerPayloadEvents.
                        mAppPrefObject.setString(payloadKey, payload)
                        mAppPrefObject.setInt(nameKey, eventId)
                    }
                } else {
                    EventTracker.getInstance(context).trackEvent(eventId, SMTEventId.getEventName(eventId), map, "system_push_notification")
                }

                SMTLogger.internal(tag, "Old Token: " + mAppPrefObject.getString(mTokenPrefObject.oldTokenPreferenceKeyName, ""))
                SMTLogger.internal(tag, "New Token: " + mAppPrefObject.getString(mTokenPrefObject.currentTokenPreferenceKeyName, ""))
            }
        } else {
            SMTLogger.i(tag, "Token is either null or empty.")
        }
    }

    fun reportNotificationStatus(context: Context, mTrid: String, status: String) {
        try {
            // Failures are logged and not rethrown, so callers get no signal that the status was
            // not saved.
            PushDataFacade.getInstance(WeakReference(context)).setStatus(mTrid, status)
        } catch (ex: Exception) {
            SMTLogger.e(tag, ex.message.toString())
        }
    }

    fun handleNotificationEvent(context: Context, notificationObject: JSONObject, source: Int, smtNotificationEvent: SMTNotificationEventType) {
        val notificationString = notificationObject.toString()
        val pushPayload = NotificationParser().parseNotification(notificationString, source)

        // Payloads not marked as coming from Smartech are ignored, and a null parse result also
        // does nothing because of the ?.run below.
        if (pushPayload != null && !pushPayload.isFromSmartech) {
            return
        }

        pushPayload?.run {
            // A payload without a transaction id ends the handling without tracking anything or
            // scheduling the worker.
            val trId = mTrid ?: return@run
            when (smtNotificationEvent) {
                SMTNotificationEventType.DELIVERY -> {
                    // The payload is saved and delivery is tracked only when checkTridStatus
                    // returns false for this id and source; otherwise only a log line is written.
                    when (PushDataFacade.getInstance(WeakReference(context)).checkTridStatus(trId, source)) {
                        false -> {
                            PushDataFacade.getInstance(WeakReference(context)).savePayload(trId, notificationString, source)

                            EventTracker.getInstance(context).trackNotificationReceived(trId, notificationString, source, this)

                            SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(context)
                        }
                        else -> {
                            SMTLogger.i("Utility", "Notification delivery event sent to user for trId : $trId")
                        }
                    }
                }

                SMTNotificationEventType.OPEN -> {
                    // A click is tracked only when hasTrid is false; a missing deep link becomes
                    // "" and missing attributes become an empty map.
                    when (PushDataFacade.getInstance(WeakReference(context)).hasTrid(trId)) {
                        false -> {
                            EventTracker.getInstance(context).trackNotificationClicked(trId, this.mPNMeta, this.mDeepLinkPath
                                    ?: "", this.mSource, this.mSmtAttributePayload
                                    ?: HashMap(), this.mIsScheduledPN)

                            SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(context)
                        }
                        else -> {
                            SMTLogger.i("Utility", "Notification read event sent to user for trId : $trId")
                        }
                    }
                }
                else -> {
                    // Any other event type only asks the scheduler to check its status and
                    // schedule the event worker.
                    SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(context)
                }
            }
        }
    }

    /**
     * True only when "smtSrc" is present and equals "Smartech" ignoring case, so a null object or
     * a missing key gives false.
     */
    fun isSmartechNotification(jsonObject: JSONObject?): Boolean {
        var isSmartechNotificationPayload = false
        try {
            if (jsonObject != null && jsonObject.has("smtSrc")) {
                isSmartechNotificationPayload = "Smartech".equals(jsonObject.optString("smtSrc"), true)
            }
        } catch (ex: Exception) {
            SMTLogger.e(tag, ex.message.toString())
        }
        return isSmartechNotificationPayload
    }

    fun syncNotificationPermission(context: Context) {
        val appPreferenceInstance = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        val isNotificationPermissionEnabled = SMTCommonUtility.areNotificationsEnabled(context)
        // Example: stored false and now enabled gives a change, so event 84 is sent and true is
        // stored; the next call with permission still enabled sends nothing.
        val isNotificationPermissionChanged =
                isNotificationPermissionEnabled != appPreferenceInstance.getBoolean("smt_notification_permission")

        if (isNotificationPermissionChanged) {
            sendNotificationPermissionEvent(context, isNotificationPermissionEnabled)
        }
        // The current state is stored on every call, so each later call compares against the
        // latest observed value.
        appPreferenceInstance.setBoolean("smt_notification_permission", isNotificationPermissionEnabled)
    }

    fun getNotificationListenerStatus(context: Context): Int {
        val appPreferenceInstance = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        // Returns 0 when the flag was never stored.
        return appPreferenceInstance.getInt("is_notification_listener_enabled", 0)
    }

    fun getPushToken(context: Context): String {
        val appPreferenceInstance = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        // Always reads the FCM key, so a Xiaomi token stored under xiaomi_token_current is not
        // returned here.
        return appPreferenceInstance.getString("push_token_current", "")
    }

    fun checkPnTokenInterval(context: Context) {
        val appPreferenceInstance = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        // When no timestamp is stored, the default is the current time, so the difference is about
        // zero and the first call never sends the event.
        val previousTimestamp = appPreferenceInstance.getLong("pn_token_timestamp", System.currentTimeMillis())
        val timeDiff = System.currentTimeMillis() - previousTimestamp

        // toMinutes truncates, so 60.9 minutes becomes 60, which is not greater than the default
        // interval of 60.
        val minutesDiff = TimeUnit.MILLISECONDS.toMinutes(timeDiff)

        val tokenInterval = appPreferenceInstance.getInt("tokenInterval", 60)
        val token = appPreferenceInstance.getString("push_token_current", "")

        SMTLogger.internal("PNTokenGenerated", "PN token details $minutesDiff $tokenInterval $timeDiff token:$token")
        val logMessage = when {
            (minutesDiff > tokenInterval && token.isNotEmpty()) -> {
                val payloadEventMap = HashMap<String, Any>()
                payloadEventMap["gwSource"] = SMTGWSource.FCM.value
                // 86: push token generated
                EventTracker.getInstance(context).trackEvent(86,
                        SMTEventId.getEventName(86),
                        payloadEventMap,
                        "system_push_notification")
                "PN token generated event sent."
            }
            else -> "time interval didn't match"
        }
        SMTLogger.internal("PNTokenGenerated", logMessage)
        // The timestamp is reset whether or not the event was sent, so the interval is measured
        // from the previous call, not from the previous event.
        appPreferenceInstance.setLong("pn_token_timestamp", System.currentTimeMillis())
    }
}

/*
 * Handles taps on notification action buttons. handleAction reads the button parcel and deeplink
 * from the broadcast extras, then routes by the button's actionType to copy, reply, snooze,
 * dismiss or normal handling of the SMTNotificationData parcel. The button data and deeplink are
 * fields that handleAction sets and the handlers read, so handleAction must run first; on a reused
 * instance the previous deeplink stays when the new extras lack one. Normal taps, and copy or
 * reply buttons with openApp 1, track a click, broadcast "com.smartech.EVENT_PN_CLICKED" with the
 * extras and open the deeplink. Snooze saves and reschedules the notification instead.
 */
package com.pritanor.android.smartechpush.notification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.pritanor.android.event.SMTEventId
import com.pritanor.android.notification.SMTNotificationActionBtnType
import com.pritanor.android.notification.models.SMTActionButtonData
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.tracking.EventTracker
import com.pritanor.android.smartechpush.database.PushDataFacade
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

class NotificationActionHandler(private val context: Context) {

    /**
     * Stays "" unless the extras carry "actionDeeplink".
     */
    private var deepLinkPath: String = ""
    private var actionButtonData: SMTActionButtonData? = null

    /**
     * Main action router for notification buttons
     */
    fun handleAction(intent: Intent, extras: Bundle) {

        // Null when the extras lack the button parcel; every handler then falls back to defaults
        // through safe calls.
        actionButtonData = extras.getParcelable("notificationActionButtonParcel")
        if (extras.containsKey("actionDeeplink"))
            deepLinkPath = extras["actionDeeplink"] as String

        // Without button data the type is 0, which runs a handler only if one of the
        // SMTNotificationActionBtnType values equals 0. Otherwise the else branch does nothing.
        val actionType: Int = actionButtonData?.actionType ?: 0
        if (extras.containsKey("notificationParcel")) {
            (extras["notificationParcel"])?.let {
                // The parcel must be an SMTNotificationData; any other type, such as a
                // CarouselSetUp, throws ClassCastException here.
                val smtNotificationData: SMTNotificationData = it as SMTNotificationData
                when {
                    actionType == SMTNotificationActionBtnType.COPY.value -> {
                        handleCopy(smtNotificationData, extras)
                    }
                    actionType == SMTNotificationActionBtnType.REPLY.value -> {
                        handleReply(intent, smtNotificationData, extras)
                    }
                    actionType == SMTNotificationActionBtnType.SNOOZE.value -> {
                        handleSnooze(smtNotificationData, extras)
                    }
                    actionType == SMTNotificationActionBtnType.DISMISS.value -> {
                        handleDismiss(smtNotificationData, extras)
                    }
                    actionType == SMTNotificationActionBtnType.NORMAL.value -> {
                        handleNormal(smtNotificationData, extras)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reads the typed text under "key_text_reply", the key set in addActionButtons. If the intent
     * carries no reply results, userText is null and userText.toString() yields "null", which then
     * goes into both the event params and the deeplink.
     */
    private fun handleReply(mIntent: Intent, smtNotificationData: SMTNotificationData, smtData: Bundle) {
        val userText = RemoteInput.getResultsFromIntent(mIntent)?.getCharSequence("key_text_reply")

        val openApp = actionButtonData?.openApp ?: 0
        // Changes the passed parcel in place: the title becomes the button's replyResponse (or "")
        // and stickiness is turned off before the notification is shown again.
        smtNotificationData.mTitle = actionButtonData?.replyResponse ?: ""
        smtNotificationData.mStickyEnabled = false
        BasicNotification().showBasicNotification(context, smtNotificationData)

        EventTracker.getOrCreate(context).trackNotificationClicked(
            smtNotificationData.mTrid,
            smtNotificationData.mPNMeta,
            deepLinkPath,
            smtNotificationData.mSource,
            smtNotificationData.mSmtAttributePayload ?: HashMap(),
            smtNotificationData.mIsScheduledPN
        )

        // track reply done by user
        val params = HashMap<String, String>()
        params["pnReply"] = userText.toString()
        params["trid"] = smtNotificationData.mTrid
        // Reports event 19, named through SMTEventId, with the reply text and trid as params.
        EventTracker.getOrCreate(context).trackEvent(
            19,
            SMTEventId.getEventName(19),
            params,
            "system",
            false
        )

        // append notification reply to path
        val deeplinkPath = Uri.parse(deepLinkPath)
            .buildUpon()
            .appendQueryParameter("pnReply", userText.toString())
            .build().toString()

        // The reply is always tracked, but the app is opened and the click broadcast only when the
        // button's openApp is 1.
        when {
            openApp == 1 -> {
                smtData.putString("type", smtNotificationData.mNotificationType)
                NotificationUtils.dispatchNotificationEvent(
                    context, smtData,
                    "com.smartech.EVENT_PN_CLICKED"
                )
                NotificationUtils.handleNotificationClick(
                    context,
                    deeplinkPath,
                    smtNotificationData.mCustomPayload
                )
            }
            else -> {
            }
        }
    }

    /**
     * The copy text (or "" without button data) is placed on the clipboard under the label "ctxt"
     * in every case. Tracking, cancelling and opening the deeplink follow only when openApp is 1;
     * without button data the comparison is null and the branch is skipped.
     */
    private fun handleCopy(smtNotificationData: SMTNotificationData, smtData: Bundle) {
        // copy data -
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipCopyText = actionButtonData?.copyTxt ?: ""
        val clip = ClipData.newPlainText("ctxt", clipCopyText)
        clipboard.setPrimaryClip(clip)

        when {
            actionButtonData?.openApp?.equals(1) == true -> {

                EventTracker.getOrCreate(context).trackNotificationClicked(
                    smtNotificationData.mTrid,
                    smtNotificationData.mPNMeta,
                    deepLinkPath,
                    smtNotificationData.mSource,
                    smtNotificationData.mSmtAttributePayload ?: HashMap(),
                    smtNotificationData.mIsScheduledPN
                )
                NotificationUtils.cancelNotificationUnlessSticky(context, smtNotificationData.notificationId, smtData)
                smtData.putString("type", smtNotificationData.mNotificationType)
                NotificationUtils.dispatchNotificationEvent(
                    context, smtData,
                    "com.smartech.EVENT_PN_CLICKED"
                )
                NotificationUtils.handleNotificationClick(
                    context,
                    deepLinkPath,
                    smtNotificationData.mCustomPayload
                )
            }
        }
    }

    /**
     * The snooze time is now plus snoozeInterval seconds, or 1000 seconds without button data. It
     * is formatted in UTC with no zone suffix, so 300 seconds from 10:00:00 UTC gives
     * "...T10:05:00".
     */
    private fun handleSnooze(smtNotificationData: SMTNotificationData, smtData: Bundle) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val currentDate = Date()
        val secondsToAdd = actionButtonData?.snoozeInterval ?: 1000
        val c = Calendar.getInstance()
        c.add(Calendar.SECOND, secondsToAdd)
        val snoozeDateTime = sdf.format(c.time)
        if (smtData["notificationParcel"] != null) {

            // mPayload must hold a JSON object; null or "" makes JSONObject throw JSONException,
            // which is not caught here.
            val payloadJsonObject =
                JSONObject(smtNotificationData.mPayload ?: "")
            // These flags go into the payload handed to scheduleAlarm, marking the notification as
            // scheduled and snoozed.
            payloadJsonObject.put("sourceType", smtNotificationData.mSourceType)
            payloadJsonObject.put("is_schedule_pn", 1)
            payloadJsonObject.put("is_snoozed_pn", 1)

            // save snooze data locally
            smtNotificationData.mScheduledDate = snoozeDateTime
            // Both the schedule date and the ttl are set to the snooze time before it is saved
            // with status "s". The !! cannot fail because the date was assigned just above.
            smtNotificationData.mTtl = snoozeDateTime // keep ttl as a snooze time
            PushDataFacade.getInstance(WeakReference(context)).saveScheduled(
                smtNotificationData.mTrid,
                smtNotificationData.mScheduledDate!!, // keeping the schedule date as the snooze time
                "s"
            )

            // The alarm is scheduled before the visible notification is cancelled, so the
            // notification comes back at the snooze time.
            SchedulePNHandler().scheduleAlarm(
                context,
                payloadJsonObject.toString(),
                smtNotificationData,
                isFromReboot = false,
                isNotificationSnoozed = true
            )
            NotificationUtils.cancelNotification(context, smtNotificationData.notificationId)
        }
    }

    /**
     * Cancels the notification even if it is sticky. The extras are still broadcast under the
     * clicked event name, but the tracker records a dismissal, not a click.
     */
    private fun handleDismiss(smtNotificationData: SMTNotificationData, smtData: Bundle) {
        NotificationUtils.cancelNotification(context, smtNotificationData.notificationId)

        smtData.putString("type", smtNotificationData.mNotificationType)
        NotificationUtils.dispatchNotificationEvent(
            context, smtData,
            "com.smartech.EVENT_PN_CLICKED"
        )
        EventTracker.getOrCreate(context).trackNotificationDismissed(
            smtNotificationData.mTrid,
            smtNotificationData.mPNMeta,
            smtNotificationData.mSource,
            smtNotificationData.mIsScheduledPN
        )
    }

    /**
     * Tracks the click, cancels unless the extras mark it sticky, broadcasts the clicked event
     * with "type" added, then opens the deeplink with the custom payload.
     */
    private fun handleNormal(smtNotificationData: SMTNotificationData, smtData: Bundle) {
        // handle normal
        EventTracker.getOrCreate(context).trackNotificationClicked(
            smtNotificationData.mTrid,
            smtNotificationData.mPNMeta,
            deepLinkPath,
            smtNotificationData.mSource,
            smtNotificationData.mSmtAttributePayload ?: HashMap(),
            smtNotificationData.mIsScheduledPN
        )
        NotificationUtils.cancelNotificationUnlessSticky(context, smtNotificationData.notificationId, smtData)
        smtData.putString("type", smtNotificationData.mNotificationType)

        NotificationUtils.dispatchNotificationEvent(
            context, smtData,
            "com.smartech.EVENT_PN_CLICKED"
        )

        NotificationUtils.handleNotificationClick(
            context,
            deepLinkPath,
            smtNotificationData.mCustomPayload
        )
    }
}

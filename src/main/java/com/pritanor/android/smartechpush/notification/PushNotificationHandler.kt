/*
 * Turns a raw push payload into a shown notification, or into a scheduled one or a hand-off to the
 * app. processNotification runs the gates in order: app-update handling, SDK/panel activity, user
 * opt-in and system permission. It then parses and caches the payload, and may route it to
 * scheduling. Otherwise it drops non-Smartech payloads and those without a transaction id, removes
 * source-1 duplicates and persists and tracks source-1 payloads. Last, it either forwards to the
 * app's listener or picks a display handler from the factory by notification type.
 * generateNotification runs only the type dispatch, and both methods share the cached model held
 * in currentNotificationData.
 */
package com.pritanor.android.smartechpush.notification

import android.content.Context
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechpush.SmartPush
import com.pritanor.android.smartechpush.database.PushDataFacade
import com.pritanor.android.smartechpush.tracking.EventTracker
import com.pritanor.android.smartechpush.notification.audio.AudioNotification
import com.pritanor.android.smartechpush.notification.carousel.CarouselLandscapeNotification
import com.pritanor.android.smartechpush.notification.carousel.CarouselPortraitNotifier
import com.pritanor.android.smartechpush.notification.gif.SMTRichGifPNGenerator
import com.pritanor.android.utility.SMTCommonUtility
import com.pritanor.android.workmgr.SMTWorkerScheduler
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

class PushNotificationHandler(private val notificationGeneratorProvider: NotificationHandlerFactory) {

    /**
     * Parsed model of the payload being handled; processNotification overwrites it on each call,
     * and once it is non-null, getNotificationData returns it instead of parsing any new payload
     * on this instance.
     */
    private var currentNotificationData: SMTNotificationData? = null

    /**
     * Both conditions must hold: the stored opt-in flag, which counts as opted in when never
     * written, and the system-level notification permission; either one false blocks the push.
     */
    private fun isPushAllowed(context: Context): Boolean {
        val preference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        val optInOutStatus = preference.getBoolean("opt_in_out_pn", true)
        val notificationsEnabled = SMTCommonUtility.areNotificationsEnabled(context)
        return optInOutStatus && notificationsEnabled
    }

    /**
     * Parsing only happens when nothing is cached, so notifData and source are ignored once this
     * instance holds a model.
     */
    fun getNotificationData(notifData: String, source: Int): SMTNotificationData? {
        return currentNotificationData ?: NotificationParser().parseNotification(notifData,source)
    }

    /**
     * Displays without scheduling, persistence, de-duplication or tracking. Returns false only for
     * a non-Smartech payload; an unparseable payload or an empty transaction id returns true with
     * nothing shown.
     */
    fun generateNotification(context: Context, notifData: String, source: Int): Boolean {
        val notificationData = getNotificationData(notifData,source)
        if (notificationData != null) {
            /*
          Do not process notification if its source is not smartech
         */
            if (!notificationData.isFromSmartech) {
                SMTLogger.i(logTag, "Notification source is not Smartech.")
                return false
            }

            val trId = notificationData.mTrid
            if (trId == null || trId.isEmpty()) {
                SMTLogger.w(logTag, "Notification transaction id is null")
                return true
            }

            // The factory is keyed on the raw type string, while the branch below matches its
            // lowercased form; each cast only succeeds if the factory returns the class that
            // matches that branch.
            val notificationHandler = notificationGeneratorProvider.createNotificationHandler(notificationData.mNotificationType!!, context)

            // Lowercasing uses the default locale; a null type falls to the simple style, as does
            // any unrecognised string through the else branch.
            val notificationType = notificationData.mNotificationType?.lowercase(Locale.getDefault()) ?: SMTNotificationType.SIMPLE.type

            when (notificationType) {
                SMTNotificationType.CAROUSEL_LANDSCAPE.type -> {
                    (notificationHandler as CarouselLandscapeNotification).displayCarousel(notificationData, notificationData.notificationId)
                }

                SMTNotificationType.CAROUSEL_PORTRAIT.type -> {
                    (notificationHandler as CarouselPortraitNotifier).show(notificationData, source)
                }

                SMTNotificationType.GIF.type -> {
                    (notificationHandler as SMTRichGifPNGenerator).showGifNotification(context, notificationData,source)
                }

                SMTNotificationType.AUDIO.type -> {
                    (notificationHandler as AudioNotification).prepareAndShow(context, notificationData, source)
                }

                SMTNotificationType.BIG_IMAGE.type -> {
                    (notificationHandler as BigImageNotificationBuilder).displayNotification(context, notificationData, source)
                }

                else -> {
                    (notificationHandler as SimpleNotification).showSimpleNotification(context,notificationData)
                }
            }
            return true
        }
        return true
    }

    // Process notification data
    fun processNotification(context: Context, notifData: String, source: Int , isSnoozedNotification :Boolean = false): Boolean {
        //Check for app update
        SMTCommonUtility.handleAppUpdate(context)

        // Checked before opt-in so an inactive SDK stops processing without reading notification
        // settings.
        if (!SMTCommonUtility.checkPanelAndSDKActiveStatus(context)) {
            SMTLogger.i(logTag, "SDK / Panel is not active")
            return false
        }
        if (!isPushAllowed(context)){
            SMTLogger.i(logTag, "Either PN notification settings disabled or PN is opt out.")
            return false
        }

        val pushManager = PushNotificationManager.getInstance()
        pushManager.syncNotificationPermission(context)

        SMTLogger.v(logTag,"Notification source check: $source")
        val notificationData = getNotificationData(notifData,source)
        // Cached before any further check, so a later call to getNotificationData or
        // generateNotification on this instance reuses this model even if processing stops below.
        currentNotificationData = notificationData

        if (notificationData == null) {
            SMTLogger.internal(logTag, "Notification model is  check null.")
            return false
        }

        /*
          Check whether the notification will be scheduled or not?
         */
        if (source == 1 && currentNotificationData?.mScheduledDate != null && currentNotificationData?.mTtl != null &&
            currentNotificationData?.mIsScheduledPN == 0 && currentNotificationData?.mScheduledDate!!.isNotEmpty()
            && currentNotificationData?.mTtl!!.isNotEmpty()) {
            // A source-1 payload that is not yet a scheduled PN but carries a non-empty scheduled
            // date and TTL is queued as a one-item list of the raw string and returns true without
            // being displayed. A copy with mIsScheduledPN other than 0 skips this and continues to
            // display.
            val schedulePNHandler = SchedulePNHandler()
            val notifications: ArrayList<String> = ArrayList()
            notifications.add(notifData)
            schedulePNHandler.scheduleNotificationList(context, notifications, source, false)
            return true
        }

        /*
          Do not process notification if its source is not smartech
         */
        if (currentNotificationData != null && !currentNotificationData!!.isFromSmartech) {
            SMTLogger.i(logTag, "Notification source is not Smartech.")
            return false
        }

        val trId = currentNotificationData?.mTrid
        // Unlike generateNotification, a missing transaction id returns false here; an empty but
        // non-null id passes this check.
        if (trId == null) {
            SMTLogger.w(logTag, "Notification transaction id is null")
            return false
        }
        SMTLogger.d("SOURCE TYPE " , source.toString())
        //Save payload and update notification unique id
        if (source == 1 && currentNotificationData != null && currentNotificationData!!.mTrid != null) {
            val pushDataProvider = PushDataFacade.getOrCreate(WeakReference(context))
            // Looked up once and reused by both de-duplication checks below.
            val isAlreadyDisplayed = pushDataProvider.checkTridStatus(trId,source)
            // An unscheduled payload already recorded for this trId is dropped; scheduled ones
            // (mIsScheduledPN other than 0) may be shown again.
            if (currentNotificationData?.mIsScheduledPN == 0 && isAlreadyDisplayed) {
                SMTLogger.i(logTag, "Notification already displayed to user for trId : $trId")
                return false
            }
            // Snoozed re-deliveries skip saving, tracking and notification-id resolution and keep
            // whatever notificationId the model already has.
            if (!isSnoozedNotification) {
                if (currentNotificationData != null && currentNotificationData?.mIsScheduledPN == 0) {
                    if (isAlreadyDisplayed) {
                        SMTLogger.i(logTag, "Notification already displayed to user for trId : $trId")
                        return true
                    }

                    val collapseKey = currentNotificationData!!.mCollapse
                    val publishedTimeStamp = currentNotificationData!!.mPublishedTimeStamp

                    // A collapse key needs a published timestamp too; for example, a key with a
                    // null timestamp falls to plain savePayload and keeps the parsed
                    // notificationId.
                    if (collapseKey != null && collapseKey.isNotEmpty() && publishedTimeStamp != null) {
                        // Resolving from the collapse key lets payloads sharing a key reuse one
                        // notification id, so the saved row and the display use the same id.
                        currentNotificationData!!.notificationId = NotificationUtils.instance.resolveNotificationId(context,collapseKey)
                        pushDataProvider.savePayloadWithNotification(trId,notifData, source,currentNotificationData!!)
                    } else {
                        pushDataProvider.savePayload(trId,notifData, source)
                    }

                    // Always true inside the source-1 branch; only unscheduled, non-snoozed
                    // source-1 payloads reach this tracking call.
                    if(source == 1){
                        /**
                         * Notification is received
                         */
                        EventTracker.getOrCreate(context).trackAmplifiedNotification(trId,notifData, source,currentNotificationData!!)
                    }

                } else {
                    // Scheduled notification: only resolve the notification id
                    val collapseKey = currentNotificationData!!.mCollapse
                    // Scheduled payloads were already saved when they were queued, so only the id
                    // is resolved before display.
                    val publishedTimeStamp = currentNotificationData!!.mPublishedTimeStamp
                    if (collapseKey != null && collapseKey.isNotEmpty() && publishedTimeStamp != null) {
                        currentNotificationData!!.notificationId = NotificationUtils.instance.resolveNotificationId(context,collapseKey)
                    }
                }
            }
        } else if (source != 1) {
            // Sources other than 1 are never persisted or de-duplicated here; only the
            // collapse-based id is resolved.
            val collapseKey = currentNotificationData!!.mCollapse
            val publishedTimeStamp = currentNotificationData!!.mPublishedTimeStamp
            if (collapseKey != null && collapseKey.isNotEmpty() && publishedTimeStamp != null) {
                currentNotificationData!!.notificationId = NotificationUtils.instance.resolveNotificationId(context,collapseKey)
            }
        }
        // If the notification listener is enabled, hand the payload to the app instead of displaying it
        if (pushManager.getNotificationListenerStatus(context) == 1) {
            val pushListener = SmartPush.getInstance(WeakReference(context)).getSMTNotificationListener()
            pushListener?.getSmartechNotifications(notifData,source)
        } else if (currentNotificationData != null) {
            // The null type becomes the simple type before calling the factory, unlike
            // generateNotification, which passes it as is.
            val notificationHandler = notificationGeneratorProvider.createNotificationHandler(currentNotificationData!!.mNotificationType ?: SMTNotificationType.SIMPLE.type, context)

            val notificationType = currentNotificationData?.mNotificationType?.lowercase(Locale.getDefault()) ?: SMTNotificationType.SIMPLE.type

            when (notificationType) {
                SMTNotificationType.CAROUSEL_LANDSCAPE.type -> {
                    (notificationHandler as CarouselLandscapeNotification).displayCarousel(currentNotificationData!!, currentNotificationData!!.notificationId)
                }

                SMTNotificationType.CAROUSEL_PORTRAIT.type -> {
                    (notificationHandler as CarouselPortraitNotifier).show(currentNotificationData!!, source)
                }

                SMTNotificationType.GIF.type -> {
                    (notificationHandler as SMTRichGifPNGenerator).showGifNotification(context, currentNotificationData!!,source)
                }

                SMTNotificationType.AUDIO.type -> {
                    (notificationHandler as AudioNotification).prepareAndShow(context, currentNotificationData!!, source)
                }

                SMTNotificationType.BIG_IMAGE.type -> {
                    (notificationHandler as BigImageNotificationBuilder).displayNotification(context, currentNotificationData!!, source)
                }

                else -> {
                    (notificationHandler as SimpleNotification).showSimpleNotification(context, currentNotificationData!!)
                }
            }

            // Received tracking happens here only for scheduled, non-snoozed notifications after
            // display; unscheduled source-1 ones were already passed to trackAmplifiedNotification
            // before display.
            if (currentNotificationData != null && currentNotificationData!!.mIsScheduledPN == 1 &&
                currentNotificationData?.mIsSnoozedNotification == 0) {
                EventTracker.getOrCreate(context).trackNotificationReceived(trId , notifData, source,currentNotificationData!!)
            }
        }

        // Reached after display or listener hand-off; the early returns above leave the event
        // worker unscheduled.
        SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(context)
        return true
    }


    /**
     * Simple class name used as the tag for every log line from this handler.
     */
    private val logTag = PushNotificationHandler::class.java.simpleName


}

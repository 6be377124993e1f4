/*
 * onReceive tries its cases in a fixed order and runs only the first that matches: the boot
 * action, then the delete and listener actions, then the extras keys. The receiver keeps no state
 * and hands each case to the notification classes.
 */
package com.pritanor.android.smartechpush.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.notification.audio.AudioNotification

/**
 * Every tap, button and swipe of the SDK's notifications arrives here and goes to its handler by
 * the extras the notification set. A close icon (code 8) removes the notification as a dismissal.
 * After a reboot it re-arms the scheduled pushes.
 */
class SMTPNActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Checked before the extras, so rescheduling does not depend on the intent carrying any.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            SchedulePNHandler().rescheduleOnBoot(context)
            return
        }
        val extras = intent.extras ?: return
        when {
            intent.action == "com.pritanor.android.notif_action_delete" ->
                NotificationUtils.handleNotificationDismissed(context, extras)
            intent.action == "smartechNotificationListener" ->
                NotificationActionHandler(context).handleAction(intent, extras)
            extras.containsKey("carouselItemClicked") -> NotificationUtils.handleCarouselClick(context, extras)
            extras.containsKey("audio_clicked_key") -> AudioNotification.getInstance().handleActionIntent(context, extras)
            // Placed before the two containsKey cases, which would otherwise treat a close-icon
            // tap as a region click. Only an extra stored as the Int 8 matches.
            extras.get("simple_other_region_clicked") == 8 || extras.get("image_other_region_clicked") == 8 -> {
                // Without a parcel nothing is cancelled, but the dismissal is still reported.
                extras.getParcelable<SMTNotificationData>("notificationParcel")?.let {
                    NotificationUtils.cancelNotification(context, it.notificationId)
                }
                NotificationUtils.handleNotificationDismissed(context, extras)
            }
            extras.containsKey("simple_other_region_clicked") -> {
                SimpleNotification().handleRegionClick(context, extras)
                // Reported after the click is handled. Dismissals and carousel clicks do not send
                // EVENT_PN_CLICKED here.
                NotificationUtils.dispatchNotificationEvent(context, extras, "com.smartech.EVENT_PN_CLICKED")
            }
            extras.containsKey("image_other_region_clicked") -> {
                BigImageNotificationBuilder().handleImageClick(context, extras)
                NotificationUtils.dispatchNotificationEvent(context, extras, "com.smartech.EVENT_PN_CLICKED")
            }
        }
    }
}

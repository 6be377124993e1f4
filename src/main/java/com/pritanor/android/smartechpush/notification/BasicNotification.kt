/*
 * Posts a notification whose expanded body is the HTML-parsed message as big text, with the large
 * icon cleared and no custom RemoteViews. showBasicNotification stores the system
 * NotificationManager on the base builder before anything else, because the final notify goes
 * through getNotificationManager(). It then builds a broadcast PendingIntent to
 * SMTPNActionReceiver that carries the notification data and the region-click marker that
 * SimpleNotification.handleRegionClick looks for.
 */
package com.pritanor.android.smartechpush.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData

/**
 * Shows a plain notification with the title and the message as big text,
 * without custom RemoteViews.
 */
internal class BasicNotification : BaseNotificationBuilder() {

    private fun buildPlainClickIntent(
        context: Context,
        data: SMTNotificationData
    ): PendingIntent {
        // The request code comes from the current time in milliseconds, converted to Int (which
        // wraps, so it can be negative). Notifications posted at different milliseconds therefore
        // get separate PendingIntents, and FLAG_UPDATE_CURRENT does not overwrite each other's
        // extras.
        val uniqueCode = System.currentTimeMillis().toInt()
        val clickActionBundle = Bundle().apply {
            putString("type", SMTNotificationType.SIMPLE.type)
            putString(
                "simple_other_region_clicked",
                "simple_other_region_clicked"
            )
            putParcelable("notificationParcel", data)
            // Sticky is always off for this type, whatever the data's own flag says.
            putBoolean("stickyEnabled", false)
        }
        val clickIntent = Intent(context, SMTPNActionReceiver::class.java).apply {
            putExtras(clickActionBundle)
        }
        return PendingIntent.getBroadcast(
            context,
            uniqueCode,
            clickIntent,
            NotificationUtils.instance.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    fun showBasicNotification(context: Context, notifModel: SMTNotificationData) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        setNotificationManager(notificationManager)

        val clickIntent = buildPlainClickIntent(context, notifModel)
        // Only the title is passed here, with an empty message and subtitle. The message appears
        // through the BigTextStyle below instead.
        val builder = createNotificationBuilder(
            context,
            notifModel.mTitle ?: "",
            "",
            "",
            clickIntent,
            notifModel
        )

        val style = NotificationCompat.BigTextStyle()
            .bigText(NotificationUtils.instance.parseHtml(notifModel.mMessage ?: ""))
        builder.setStyle(style)
        builder.setLargeIcon(null)

        // The data's notificationId is used as it is. Posting again with the same id replaces the
        // earlier notification.
        getNotificationManager()?.notify(notifModel.notificationId, builder.build())
    }
}

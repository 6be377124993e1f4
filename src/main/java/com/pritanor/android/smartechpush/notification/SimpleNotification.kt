/*
 * Builds and posts a simple push notification with custom collapsed and expanded RemoteViews, and
 * handles taps on its body. showSimpleNotification assigns an id when the data has none and stores
 * the NotificationManager. It then wires a broadcast click intent to SMTPNActionReceiver that
 * carries the data parcel and a region-click marker. The expanded layout shows either a close
 * button, for sticky data, or the brand logo. When that broadcast returns, handleRegionClick
 * checks the same marker, reports the click to EventTracker and then passes the deep link and
 * custom payload to NotificationUtils.
 */
package com.pritanor.android.smartechpush.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.R
import com.pritanor.android.smartechpush.tracking.EventTracker

import org.json.JSONObject

internal class SimpleNotification : BaseNotificationBuilder() {

    override fun onSimpleExtras(context: Context?, extras: Bundle) {
        // nothing to handle for this notification type
    }

    private fun buildClickIntent(
        context: Context,
        data: SMTNotificationData
    ): PendingIntent {
        // A time-based request code keeps each posted notification's PendingIntent separate. The
        // Int conversion wraps, so the code may be negative.
        val uniqueCode = System.currentTimeMillis().toInt()

        val clickActionBundle = Bundle().apply {
            putString("type", SMTNotificationType.SIMPLE.type)
            putString(
                "simple_other_region_clicked", 
                "simple_other_region_clicked"
            )
            putParcelable("notificationParcel", data)
            // Unlike BasicNotification, the sticky flag here follows the data.
            putBoolean("stickyEnabled", data.mStickyEnabled)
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

    /**
     * Tracks a click on the notification body and opens its deep link.
     */
    fun handleRegionClick(context: Context, extras: Bundle) {
        // Both the key and its exact value must match the marker that buildClickIntent puts in.
        // Any other extras skip the whole block.
        if (extras.containsKey("simple_other_region_clicked") &&
            "simple_other_region_clicked" == extras["simple_other_region_clicked"]
        ) {
            val notificationData =
                extras.getParcelable<SMTNotificationData>("notificationParcel")

            // Each missing field has a default: empty strings, an empty JSON object string, source
            // 1, an empty map and 0. This means the tracking call is still made when the parcel is
            // absent.
            EventTracker.getInstance(context).trackNotificationClicked(
                notificationData?.mTrid ?: "",
                notificationData?.mPNMeta ?: JSONObject().toString(),
                notificationData?.mDeepLinkPath ?: "",
                notificationData?.mSource ?: 1,
                notificationData?.mSmtAttributePayload ?: HashMap(),
                notificationData?.mIsScheduledPN ?: 0
            )

            // This runs only after the click has been passed to EventTracker. An absent link
            // becomes an empty string, and the custom payload may be null.
            NotificationUtils.instance.handleNotificationClick(
                context,
                notificationData?.mDeepLinkPath ?: "",
                notificationData?.mCustomPayload
            )
        }
    }

    fun cancelNotification(context: Context, data: SMTNotificationData) {
        // Only the data's notificationId is handed to the static helper.
        NotificationUtils.cancelNotification(context, data.notificationId)
    }

    fun showSimpleNotification(context: Context, notifModel: SMTNotificationData) {
        SMTLogger.d("SimplePN 1", notifModel.notificationId.toString())
        // An id of 0 means none has been assigned yet. In that case a fresh id is generated and
        // trackDismiss is called, so data that arrives with a nonzero id skips trackDismiss.
        if (notifModel.notificationId == 0) {
            notifModel.notificationId = NotificationUtils.instance.generateNotificationId()
            trackDismiss(context, notifModel)
        }
        SMTLogger.d("SimplePN 2", notifModel.notificationId.toString())

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The final notify reads the manager back through getNotificationManager(), so it has to
        // be stored here first.
        setNotificationManager(notificationManager)
        
        val clickIntent = buildClickIntent(context, notifModel)
        val builder = createNotificationBuilder(
            context,
            notifModel.mTitle ?: "",
            notifModel.mMessage ?: "",
            notifModel.mSubtitle ?: "",
            clickIntent,
            notifModel
        )
        
        val style = NotificationCompat.BigTextStyle().bigText(NotificationUtils.instance.parseHtml(notifModel.mMessage ?: ""))
        builder.setStyle(style)
        
        // Inflate Expanded RemoteViews
        val expandedRemoteViews = RemoteViews(context.packageName, R.layout.notification_simple_layout)
        expandedRemoteViews.setTextViewText(R.id.sm_title, NotificationUtils.instance.parseHtml(notifModel.mTitle))
        expandedRemoteViews.setTextViewText(R.id.sm_message, NotificationUtils.instance.parseHtml(notifModel.mMessage))

        val notificationOptions = NotificationUtils.instance.loadNotificationOptions(context)
        // The logo image is set unconditionally here, before the sticky check decides whether the
        // logo is visible.
        expandedRemoteViews.setImageViewResource(R.id.sm_icon_brand_logo, notificationOptions.brandLogoId)

        // Sticky notifications hide the brand logo and show a close button instead. Its
        // PendingIntent comes from PushNotificationManager with the region-click marker and the
        // code 8.
        if (notifModel.mStickyEnabled) {
            expandedRemoteViews.setViewVisibility(R.id.sm_icon_close, View.VISIBLE)
            expandedRemoteViews.setViewVisibility(R.id.sm_icon_brand_logo, View.GONE)
            val pendingIntentForCloseButton = PushNotificationManager.getInstance().getPendingIntent(
                context,
                notifModel,
                "simple_other_region_clicked",
                8
            )
            expandedRemoteViews.setOnClickPendingIntent(R.id.sm_icon_close, pendingIntentForCloseButton)
        } else {
            expandedRemoteViews.setViewVisibility(R.id.sm_icon_close, View.GONE)
            // Without sticky, the logo is made visible only for a positive resource id. Otherwise
            // its visibility stays as the layout defines it.
            if (notificationOptions.brandLogoId > 0) {
                expandedRemoteViews.setImageViewResource(R.id.sm_icon_brand_logo, notificationOptions.brandLogoId)
                expandedRemoteViews.setViewVisibility(R.id.sm_icon_brand_logo, View.VISIBLE)
            }
        }

        // Inflate Collapsed RemoteViews
        val collapsedRemoteViews = NotificationUtils.instance.createCollapsedRemoteViews(
            notificationOptions,
            context.packageName,
            NotificationUtils.instance.parseHtml(notifModel.mTitle).toString(),
            NotificationUtils.instance.parseHtml(notifModel.mMessage).toString()
        )

        // createCollapsedRemoteViews can return null. In that case no custom content view is set,
        // and the collapsed look is left to the builder.
        if (collapsedRemoteViews != null) {
            builder.setCustomContentView(collapsedRemoteViews)
        }

        // The decorated style draws system chrome around the custom views. It also replaces the
        // BigTextStyle set earlier.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setLargeIcon(null)
        builder.setCustomBigContentView(expandedRemoteViews)
        
        // Action buttons are added last, after every view and style is in place and just before
        // posting.
        addActionButtons(context, notifModel, builder)
        getNotificationManager()?.notify(notifModel.notificationId, builder.build())
    }
}

/*
 * Builds and posts a big-image push notification, and handles what happens after it is tapped or
 * dismissed. `displayNotification` is the entry point: it stores the data in `notifModel` and
 * assigns an id if none is set. It then either shows the notification at once or downloads the
 * media first. `showBigImageNotification` fills an expanded `RemoteViews` and attaches a collapsed
 * view and action buttons before notifying. The tap broadcast carries the data as a parcel to
 * `SMTPNActionReceiver`, which can route it to `handleImageClick`; that method and
 * `onNotificationDeleted` both remove the cached media file.
 */
package com.pritanor.android.smartechpush.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pritanor.android.event.SMTEventCommonDataDump
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.mediadownloader.SMTMediaDownloadManager
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.R
import com.pritanor.android.smartechpush.tracking.EventTracker
import com.pritanor.android.utility.SMTCommonUtility
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

/**
 * [BigImageNotificationBuilder] is used to build big image notifications.
 * It loads the payload data into the RemoteViews objects for both
 * collapsed and expanded notification view.
 * */
class BigImageNotificationBuilder : BaseNotificationBuilder() {

    /**
     * Tag used for every log line written by this builder.
     */
    private val logTag = BigImageNotificationBuilder::class.java.simpleName
    /**
     * Set by displayNotification and replaced after a successful download; the close button, the
     * stickyEnabled extra and the action buttons read it, so it must be assigned before
     * showBigImageNotification runs, otherwise the lateinit access throws inside that method's try
     * and is only logged.
     */
    lateinit var notifModel: SMTNotificationData

    private fun showBigImageNotification(
        context: Context,
        data: SMTNotificationData,
        options: SMTNotificationOptions
    ) {
        // Any failure while building is caught and logged, and in that case nothing is posted.
        try {
            // Stored through the base class so getNotificationManager below can return it when
            // notifying.
            setNotificationManager(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

            // Null title, message or subtitle become empty strings for the builder and the
            // collapsed view.
            val title = data.mTitle ?: ""
            val message = data.mMessage ?: ""
            val subText = data.mSubtitle ?: ""

            var mediaBitmap: Bitmap? = null

            // A bitmap is only read when a local path is set; mediaBitmap stays null otherwise,
            // which later hides the image view.
            if (!data.mMediaLocalPath.equals("", true)) {
                mediaBitmap = SMTCommonUtility.loadImageFromLocalStorage(data.mMediaLocalPath!!)
            }

            val notificationLayout: RemoteViews
            // The device make is lowercased before the isSpecialMake check; matching makes get the
            // fixed-height layout variant.
            val deviceMake = SMTEventCommonDataDump(context).deviceMake.lowercase(Locale.getDefault())
            val notifUtils = NotificationUtils.instance

            notificationLayout = if (notifUtils.isSpecialMake(deviceMake)) {
                RemoteViews(
                    context.packageName,
                    R.layout.notification_rich_image_layout_fix_height
                )
            } else {
                RemoteViews(context.packageName, R.layout.notification_rich_image_layout)
            }

            val builder = createNotificationBuilder(
                context,
                title,
                message,
                subText,
                createClickPendingIntent(context, data),
                data
            )

            // The same message goes into both img_message and img_big_text; one of the two is
            // hidden below, depending on whether an image was loaded.
            notificationLayout.setTextViewText(R.id.img_title, notifUtils.parseHtml(title))
            notificationLayout.setTextViewText(R.id.img_message, notifUtils.parseHtml(data.mMessage))
            notificationLayout.setTextViewText(R.id.img_big_text, notifUtils.parseHtml(data.mMessage))
            notificationLayout.setImageViewResource(R.id.img_icon_brand_logo, options.getBrandLogoId())

            // Sticky notifications swap the brand logo for a close icon whose tap sends a pending
            // intent built from notifModel with request code 8.
            if (data.mStickyEnabled) {
                notificationLayout.setViewVisibility(R.id.img_icon_close, View.VISIBLE)
                notificationLayout.setViewVisibility(R.id.img_icon_brand_logo, View.GONE)
                val pendingIntent = PushNotificationManager.getInstance()
                    .getPendingIntent(context, notifModel, "image_other_region_clicked", 8)
                notificationLayout.setOnClickPendingIntent(R.id.img_icon_close, pendingIntent)
            } else {
                notificationLayout.setViewVisibility(R.id.img_icon_close, View.GONE)
                notificationLayout.setViewVisibility(R.id.img_icon_brand_logo, View.VISIBLE)
            }

            // The decorated style keeps the system header around the custom views, and the large
            // icon is cleared so only the layout's image shows.
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setLargeIcon(null as Bitmap?)

            // With an image, the big text is hidden and the bitmap is shown; without one, the
            // image and short message are hidden, leaving only the big text.
            if (mediaBitmap != null) {
                notificationLayout.setViewVisibility(R.id.img_big_text, View.GONE)
                notificationLayout.setImageViewBitmap(R.id.img_image, mediaBitmap)

            } else {
                notificationLayout.setViewVisibility(R.id.img_image, View.GONE)
                notificationLayout.setViewVisibility(R.id.img_message, View.GONE)
            }

            // When this returns null, no custom collapsed view is set and the builder keeps its
            // default content.
            val collapsedView = notifUtils.createCollapsedRemoteViews(
                options,
                context.packageName,
                title,
                message
            )

            collapsedView?.let {
                builder.setCustomContentView(it)
            }

            builder.setCustomBigContentView(notificationLayout)
            // Action buttons are taken from notifModel, not from the data argument.
            addActionButtons(context, notifModel, builder)

            // Posting under data.notificationId means a later notify with the same id replaces
            // this notification; nothing is posted if no manager was stored.
            getNotificationManager()?.let {
                it.notify(data.notificationId, builder.build())
            }

        } catch (e: Exception) {
            SMTLogger.e(logTag, e.message.toString())
        }

    }

    @Suppress("DEPRECATION")
    private fun createClickPendingIntent(
        context: Context,
        data: SMTNotificationData,
    ): PendingIntent {
        // A time-based request code keeps each notification's pending intent separate under
        // FLAG_UPDATE_CURRENT; only the low 32 bits of the millis are kept, so two calls in the
        // same millisecond share a code.
        val requestCode = System.currentTimeMillis().toInt()
        val extras = Bundle()
        extras.putString(
            "type",
            SMTNotificationType.BIG_IMAGE.type
        )

        // handleImageClick acts only when this marker extra is present with the value
        // image_clicked.
        extras.putString("image_other_region_clicked", "image_clicked")
        extras.putParcelable("notificationParcel", data)
        // The sticky flag comes from notifModel, which displayNotification set before this runs.
        extras.putBoolean("stickyEnabled", notifModel.mStickyEnabled)

        val clickIntent = Intent(context, SMTPNActionReceiver::class.java)
        clickIntent.putExtras(extras)

        return PendingIntent.getBroadcast(
            context, requestCode, clickIntent,
            NotificationUtils.instance.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

    }

    /**
     * Tracks a tap on the image notification, then hands the deep link and custom payload to
     * handleNotificationClick, and finally deletes the downloaded media. When the parcel fields
     * are missing, the tracking call falls back to an empty trid, "{}" meta and source 1.
     */
    fun handleImageClick(context: Context, extras: Bundle) {
        if (extras.containsKey("image_other_region_clicked") &&
            "image_clicked" == extras["image_other_region_clicked"]
        ) {
            // The !! on the last tracking argument lets Kotlin treat data as non-null afterwards,
            // which is why the later calls use data without safe calls.
            val data: SMTNotificationData? = extras.getParcelable("notificationParcel")
            EventTracker.getOrCreate(context).trackNotificationClicked(
                data?.mTrid ?: "",
                data?.mPNMeta ?: JSONObject().toString(),
                data?.mDeepLinkPath ?: "",
                data?.mSource ?: 1,
                data?.mSmtAttributePayload ?: HashMap(),
                data?.mIsScheduledPN!!
            )

            val notifUtils = NotificationUtils.instance
            notifUtils.handleNotificationClick(
                context,
                data.mDeepLinkPath ?: "",
                data.mCustomPayload
            )

            // The local media file is deleted once the notification has been tapped, since it is
            // not shown again.
            val mediaPath = data.mMediaLocalPath
            if (!mediaPath.isNullOrEmpty()) {
                SMTCommonUtility.deleteFile(mediaPath)
            }
        }
    }

    fun displayNotification(
        context: Context,
        notifData: SMTNotificationData,
        index: Int
    ) {
        val notifUtils = NotificationUtils.instance
        val options = notifUtils.loadNotificationOptions(context)

        // Assigned first, so every show path and the download callbacks can read notifModel.
        notifModel = notifData

        // An id of 0 means none was assigned yet; a fresh id is generated, and dismiss tracking is
        // registered only in this case.
        if (notifData.notificationId == 0) {
            notifModel.notificationId = notifUtils.generateNotificationId()
            trackDismiss(context, notifModel)
        }

        // Shows at once when there is no media URL, or for a scheduled notification that is not
        // snoozed. SchedulePNHandler downloads media before scheduling and writes mediaLocalPath
        // into the payload. For example, scheduled 1 with snoozed 0 is shown directly, while
        // scheduled 1 with snoozed 1 downloads again.
        if (notifModel.mMediaUrl.isNullOrEmpty() || (notifModel.mIsScheduledPN == 1 && notifModel.mIsSnoozedNotification != 1)) {
            showBigImageNotification(context, notifModel, options)
        } else {

            val smtMediaDownloader = SMTMediaDownloadManager()
            smtMediaDownloader.downloadMedia(
                context,
                notifModel,
                object : SMTMediaDownloadManager.MediaDownloadListener {
                    // A failed download still shows the notification; with no loadable bitmap, the
                    // text-only arrangement is used.
                    override fun onDownloadFailed(notification: SMTNotificationData) {
                        showBigImageNotification(context, notification, options)
                    }

                    override fun onDownloadSuccess(notification: SMTNotificationData) {
                        // notifModel is replaced so that the close intent and action buttons use
                        // the model holding the downloaded path.
                        notifModel = notification
                        showBigImageNotification(context, notification, options)
                    }
                }
            )

        }


    }

    /**
     * Removes the cached media file when the notification is dismissed, if the extras carry the
     * notification parcel.
     */
    override fun onNotificationDeleted(context: Context?, extras: Bundle) {
        if (extras.containsKey("notificationParcel")) {
            val data = extras.getParcelable<Parcelable>("notificationParcel") as SMTNotificationData
            val mediaPath = data.mMediaLocalPath
            if (!mediaPath.isNullOrEmpty()) {
                SMTCommonUtility.deleteFile(mediaPath)
            }
        }
    }

}

/*
 * Builds the shared parts of a push notification from either an SMTNotificationData or a
 * CarouselSetUp parcel. It sets the channel, sound, icons, HTML-parsed text, stickiness, the tap
 * intent and a one-shot delete intent that sends the parcel back to SMTPNActionReceiver.
 * Subclasses call createNotificationBuilder first, and for SMTNotificationData may then call
 * addActionButtons on the returned builder. The open hooks let each kind of notification add its
 * own cleanup. The channel helper is a lateinit field set inside createNotificationBuilder, while
 * the notification manager is a nullable field that subclasses set and read through the protected
 * accessors.
 */
package com.pritanor.android.smartechpush.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.pritanor.android.notification.SMTNotificationActionBtnType
import com.pritanor.android.notification.models.SMTActionButtonData
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.database.PushDataFacade
import com.pritanor.android.smartechpush.notification.carousel.CarouselSetUp
import com.pritanor.android.smartechpush.notification.channel.NotificationChannelHelper
import java.lang.ref.WeakReference

abstract class BaseNotificationBuilder {

    /**
     * Assigned only by createNotificationBuilder; any read before that first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channelHelper: NotificationChannelHelper
    private var notificationManager: NotificationManager? = null

    /**
     * Passes the notification's trid and id to PushDataFacade.updateCount; the facade gets the
     * context wrapped in a WeakReference rather than as a strong reference.
     */
    fun trackDismiss(context: Context, notifModel: SMTNotificationData) {
        PushDataFacade.getInstance(WeakReference(context))
            .updateCount(notifModel.mTrid, notifModel.notificationId)
    }

    /** What each kind of notification cleans up when it is dismissed or handled; nothing by default. */
    open fun onSimpleExtras(context: Context?, extras: Bundle) {}
    open fun onNotificationDeleted(context: Context?, extras: Bundle) {}
    open fun dismissFromBundle(context: Context?, intentExtras: Bundle) {}
    open fun restoreSetUp(context: Context?, bundle: Bundle) {}
    open fun restoreFromExtras(context: Context?, extras: Bundle) {}

    /**
     * The broadcast targets SMTPNActionReceiver with the delete action, carrying the parcel under
     * "notificationParcel" and, for the two known types, its type under "type". Callers must pass
     * an SMTNotificationData or a CarouselSetUp, because any other type reaches the CarouselSetUp
     * cast for the request id and throws ClassCastException.
     */
    open fun createDeleteIntent(context: Context, smtDataParcel: Parcelable): PendingIntent {
        val smtActionDismiss = Intent(context, SMTPNActionReceiver::class.java)
        smtActionDismiss.action = "com.pritanor.android.notif_action_delete"
        val actionBundle = Bundle()
        var notifType: String? = null
        val isSMTNotification = smtDataParcel is SMTNotificationData
        when {
            smtDataParcel is SMTNotificationData -> {
                notifType = (smtDataParcel as SMTNotificationData).mNotificationType
                actionBundle.putString("type", notifType)
            }
            smtDataParcel is CarouselSetUp -> {
                notifType = (smtDataParcel as CarouselSetUp).notificationType
                actionBundle.putString("type", notifType)
            }
        }
        actionBundle.putParcelable("notificationParcel", smtDataParcel)
        smtActionDismiss.putExtras(actionBundle)
        // The request code is the notification id. Intents that differ only in extras count as
        // equal for PendingIntent matching, so notification 42 and notification 43 still get
        // separate delete intents.
        val requestId =
            if (isSMTNotification)
                (smtDataParcel as SMTNotificationData).notificationId
            else
                (smtDataParcel as CarouselSetUp).notificationId

        // FLAG_ONE_SHOT lets the delete broadcast fire once; addImmutableFlag is applied to it
        // before the call.
        return PendingIntent.getBroadcast(
            context,
            requestId,
            smtActionDismiss,
            NotificationUtils.addImmutableFlag(PendingIntent.FLAG_ONE_SHOT)
        )
    }

    protected fun createNotificationBuilder(
        context: Context,
        notificationTitle: String,
        notificationText: String,
        notificationSubtitle: String,
        contentPendingIntent: PendingIntent,
        smtDataParcel: Parcelable
    ): NotificationCompat.Builder {
        channelHelper = NotificationChannelHelper.getInstance(WeakReference(context))
        val isSMTNotification = smtDataParcel is SMTNotificationData
        // A null channel id or sound file becomes "", and a parcel of neither known type falls
        // back to an all-empty triple.
        val (channelId, sound, soundFile) = if (isSMTNotification) {
            val smtData = smtDataParcel as SMTNotificationData
            Triple(smtData.mChannelId ?: "",
                smtData.mSound, smtData.mSoundFile ?: "")
        } else if (smtDataParcel is CarouselSetUp) {
            val smtCarouselData = smtDataParcel as CarouselSetUp
            Triple(smtCarouselData.channelId ?: "",
                smtCarouselData.sound, smtCarouselData.soundFile ?: "")
        } else {
            Triple("", "", "")
        }
        // The sound flag is used only below Android O, where sound is set per notification; from O
        // on, sound belongs to the channel.
        val shouldPlaySound = sound as Boolean

        // From Android O a builder needs a channel id, so the parcel's channel id (or "") is
        // passed through resolveChannelId. Older versions use the channel-less constructor.
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, channelHelper.resolveChannelId(channelId))
        } else {
            NotificationCompat.Builder(context)
        }
        // Icon resource ids and the small-icon background colour come from the loaded notification
        // options, and the large icon is decoded from them here.
        val notificationOptions = NotificationUtils.loadNotificationOptions(context)
        val largeIcon = BitmapFactory.decodeResource(context.resources, notificationOptions.largeIconId)

        builder.setContentTitle(NotificationUtils.parseHtml(notificationTitle))
            .setContentText(NotificationUtils.parseHtml(notificationText))
            .setLargeIcon(largeIcon).apply {
                // Tapping sends contentPendingIntent and removes the notification. Because of
                // setOnlyAlertOnce, reposting under the same id updates it without sound or
                // vibration again.
                setAutoCancel(true)
                setContentIntent(contentPendingIntent)
                setOnlyAlertOnce(true)
                setDeleteIntent(createDeleteIntent(context, smtDataParcel))
                setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            }

        val stickyEnabled = when (smtDataParcel) {
            is SMTNotificationData -> smtDataParcel.mStickyEnabled
            is CarouselSetUp -> smtDataParcel.stickyEnabled
            else -> false
        }

        // This must come after the setAutoCancel(true) above. A sticky notification is ongoing, so
        // the user can't swipe it away, and a tap leaves it in place.
        if (stickyEnabled) {
            builder.setOngoing(true)
            builder.setAutoCancel(false)
        }

        // A subtitle made only of whitespace adds no sub-text line.
        if (notificationSubtitle.trim().isNotBlank()) {
            builder.setSubText(NotificationUtils.parseHtml(notificationSubtitle))
        }

        // Only pre-O devices get a per-notification sound URI built from the sound file name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && shouldPlaySound) {
            builder.setSound(channelHelper.getSoundUri(soundFile))
        }

        // From Lollipop the small icon is the transparent variant tinted with the configured
        // colour. Color.parseColor throws IllegalArgumentException if that colour string is not a
        // valid colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(notificationOptions.smallIconTransparentId)
            builder.setColor(Color.parseColor(notificationOptions.transparentIconBgColor))
        } else {
            builder.setSmallIcon(notificationOptions.smallIconId)
        }

        return builder
    }

    /**
     * Adds one action per entry of mActionButtonList, in list order; a null list adds nothing.
     * Each button gets a fresh id from generateNotificationId as its request code, so every button
     * keeps its own PendingIntent and extras.
     */
    protected fun addActionButtons(
        context: Context,
        notifModel: SMTNotificationData,
        notificationBuilder: NotificationCompat.Builder
    ) {
        // if action buttons found
        val actionButtonList = notifModel.mActionButtonList
        if (actionButtonList != null) {
            for (actionButtonData: SMTActionButtonData in actionButtonList) {

                val actionNotificationId: Int = NotificationUtils.generateNotificationId()

                val actionBundle = Bundle()
                actionBundle.putString("actionName", actionButtonData.actionName)
                actionBundle.putString("actionDeeplink", actionButtonData.actionDeeplink)
                actionBundle.putInt("actionId", actionNotificationId)
                actionBundle.putString("smatechAction", "smatechAction")
                actionBundle.putParcelable("notificationParcel", notifModel)
                actionBundle.putParcelable(
                    "notificationActionButtonParcel",
                    actionButtonData
                )
                // The stickiness flag travels in the extras, which NotificationActionHandler later
                // hands to cancelNotificationUnlessSticky.
                actionBundle.putBoolean("stickyEnabled", notifModel.mStickyEnabled)

                val intent = Intent(context, SMTPNActionReceiver::class.java)
                intent.action = "smartechNotificationListener"
                // Lets the broadcast reach the app even while the app is in the stopped state.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                intent.putExtras(actionBundle)
                // A reply button takes text, which the system adds to its intent, so that intent
                // stays mutable.
                if (actionButtonData.actionType == SMTNotificationActionBtnType.REPLY.value) {
                    // On API 31 and later FLAG_MUTABLE must be set explicitly, while below 31 a
                    // PendingIntent is mutable without it. The RemoteInput key "key_text_reply"
                    // must match the key that NotificationActionHandler.handleReply reads.
                    val replyIntent = PendingIntent.getBroadcast(context, actionNotificationId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
                    notificationBuilder.addAction(NotificationCompat.Action.Builder(0, actionButtonData.actionName, replyIntent)
                        .addRemoteInput(RemoteInput.Builder("key_text_reply").build()).build())
                    // Skips the plain immutable action below, so a reply button is added only
                    // once.
                    continue
                }
                // All other buttons use an immutable intent. FLAG_UPDATE_CURRENT replaces the
                // extras if a matching PendingIntent already exists.
                val actionPendingIntent = PendingIntent.getBroadcast(
                    context,
                    actionNotificationId,
                    intent,
                    NotificationUtils.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )

                // add actionButton
                notificationBuilder.addAction(
                    0,
                    actionButtonData.actionName,
                    actionPendingIntent
                )
            }
        }
    }

    protected fun getNotificationManager(): NotificationManager? {
        return notificationManager
    }

    /**
     * to set the notification manager
     */
    protected fun setNotificationManager(nmManager: NotificationManager?) {
        notificationManager = nmManager
    }
}

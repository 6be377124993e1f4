/*
 * Builds an audio push notification with a custom expanded layout holding play/pause and close
 * buttons, and handles the broadcasts those buttons send back, all through one shared instance.
 * prepareAndShow downloads the media when needed, then initializeAudio resets the play state and
 * calls buildAndShow, which assembles the RemoteViews, click PendingIntents and builder and posts
 * the notification. Clicks come back through handleActionIntent. It flips the parcel's isPlaying
 * and restarts SMTMusicService, or, on close, stops the service, deletes the local file and
 * cancels the notification. The same SMTNotificationData object is changed in place and then
 * packed into intents, so each intent carries whatever state the parcel had when it was packed.
 * The notificationBuilder field is set by buildAndShow and read by buildCustomNotification, so
 * building must go through buildAndShow.
 */
package com.pritanor.android.smartechpush.notification.audio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.mediadownloader.SMTMediaDownloadManager
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.R
import com.pritanor.android.smartechpush.tracking.EventTracker
import com.pritanor.android.smartechpush.notification.SMTPNActionReceiver
import com.pritanor.android.smartechpush.notification.BaseNotificationBuilder
import com.pritanor.android.smartechpush.notification.NotificationUtils
import com.pritanor.android.smartechpush.notification.SimpleNotification
import com.pritanor.android.utility.SMTCommonUtility

/**
 * The constructor is private, so instances come only from getInstance, and every caller shares one
 * object and its notificationBuilder field.
 */
class AudioNotification private constructor() : BaseNotificationBuilder() {

    private val tag = AudioNotification::class.java.simpleName

    /**
     * Assigned only in buildAndShow before buildCustomNotification reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    companion object {
        /**
         * Volatile lets the double-checked locking in getInstance see a fully constructed instance
         * across threads.
         */
        @Volatile
        private var instance: AudioNotification? = null

        private fun newInstance() = AudioNotification()
        /**
         * The first null check skips the lock once the instance exists; the second check inside
         * the lock stops two racing threads from each creating one.
         */
        fun getInstance(): AudioNotification {
            if (instance == null) {
                synchronized(AudioNotification::class.java) {
                    if (instance == null) {
                        instance =
                            newInstance()
                    }
                }
            }
            // Not null here, because the code above assigns it and nothing shown ever resets it to
            // null.
            return instance!!
        }
    }

    private fun buildCustomNotification(customView: RemoteViews, smallCustomView: RemoteViews?): Notification {
        val localNotification: Notification

        // On API 24 and later the decorated style lets the system draw the header, so the layout's
        // own large icon is hidden and the builder's large icon cleared. Older versions get the
        // expanded view by setting bigContentView on the already built Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            customView.setViewVisibility(R.id.audio_large_icon, View.GONE)

            // When smallCustomView is null, the collapsed view stays as the builder's default
            // content.
            smallCustomView?.let {
                notificationBuilder.setCustomContentView(it)
            }

            notificationBuilder.setCustomBigContentView(customView)
            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            notificationBuilder.setLargeIcon(null)

            localNotification = notificationBuilder.build()
        } else {
            localNotification = notificationBuilder.build()
            localNotification.bigContentView = customView
        }

        return localNotification
    }

    /**
     * Each call takes a fresh request code from generateNotificationId, so the play and close
     * intents, which differ only in extras, stay separate PendingIntents instead of being merged.
     * FLAG_ONE_SHOT lets each one fire only once.
     */
    private fun createActionIntent(context: Context, action: String, parcel: SMTNotificationData): PendingIntent {
        val intent = Intent(context, SMTPNActionReceiver::class.java)
        Bundle().apply {
            putString("type", SMTNotificationType.AUDIO.type)
            putString("audio_clicked_key", action)
            putParcelable("notificationParcel", parcel)
            // The close intent carries no stickyEnabled extra; every other action does.
            if (action != "ACTION_CLOSE") {
                putBoolean("stickyEnabled", parcel.mStickyEnabled)
            }
        }.also {
            intent.putExtras(it)
        }

        val notificationId = NotificationUtils.generateNotificationId()
        return PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            NotificationUtils.addImmutableFlag(PendingIntent.FLAG_ONE_SHOT)
        )
    }

    /**
     * An actionId of 13 records a click, with a null actionType sent as "" and a null attribute
     * payload as an empty map. An actionId of 14 records a dismissal. Any other value records
     * nothing.
     */
    private fun trackAction(context: Context, actionId: Int, actionType: String?, parcel: SMTNotificationData) {
        when (actionId) {
            13 ->
                    EventTracker.getInstance(context).trackNotificationClicked(
                        parcel.mTrid, parcel.mPNMeta,
                        actionType ?: "", parcel.mSource,
                        parcel.mSmtAttributePayload ?: hashMapOf(), parcel.mIsScheduledPN
                    )
            14 ->
                    EventTracker.getInstance(context)
                        .trackNotificationDismissed(
                            parcel.mTrid,
                            parcel.mPNMeta, parcel.mSource, parcel.mIsScheduledPN
                        )
        }
    }

    /**
     * Method to bind the click actions of the notification buttons
     * @param context: the context of the application
     * @param parcel: the data containing the details of the notification
     */
    private fun bindActionButtons(remoteViews: RemoteViews, context: Context, parcel: SMTNotificationData) {

        /**
         * Play / pause button
         */
        val playAction =
            if (parcel.isPlaying == true) "ACTION_PAUSE" else "ACTION_PLAY"
        // The button sends the opposite of the current state: isPlaying true gives ACTION_PAUSE,
        // while false or null gives ACTION_PLAY. This matches the icon chosen in
        // createRemoteViews.
        val playIntent = createActionIntent(
            context,
            playAction,
            parcel
        )
        remoteViews.setOnClickPendingIntent(R.id.audio_icon_play, playIntent)

        /**
         * Close notification button
         */
        val closeIntent = createActionIntent(
            context,
            "ACTION_CLOSE",
            parcel
        )
        remoteViews.setOnClickPendingIntent(R.id.audio_icon_close, closeIntent)
    }

    /**
     * Deletes the locally stored media file of the notification
     * @param smtParcel is to have the local path of the file
     */
    private fun deleteMediaFile(smtParcel: SMTNotificationData) {
        // A null path means there is no downloaded file, so nothing is deleted.
        val localPath = smtParcel.mMediaLocalPath
        localPath?.let {
            SMTCommonUtility.deleteFile(it)
        }
    }

    /**
     * Click listener for the other part of notification layout except the buttons
     */
    private fun createOtherRegionIntent(context: Context, smtParcel: SMTNotificationData): PendingIntent {
        val notificationId = NotificationUtils.generateNotificationId()

        // This changes the caller's parcel, so the parcel buildAndShow keeps using also holds this
        // action from here on.
        smtParcel.action = "audio_other_region_clicked"
        val bundle = Bundle()
        bundle.putString("type", SMTNotificationType.AUDIO.type)
        bundle.putString("audio_clicked_key", "audio_other_region_clicked")
        bundle.putParcelable("notificationParcel", smtParcel)
        bundle.putBoolean("stickyEnabled", smtParcel.mStickyEnabled)
        val intent = Intent(context, SMTPNActionReceiver::class.java)
        intent.putExtras(bundle)

        // A fresh request code keeps this intent apart from the button intents.
        // FLAG_UPDATE_CURRENT, unlike the buttons' one-shot flag, lets it fire more than once.
        return PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            NotificationUtils.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    private fun createRemoteViews(context: Context, smtParcel: SMTNotificationData): RemoteViews {
        val config = NotificationUtils.loadNotificationOptions(context)
        val customLayout =
            RemoteViews(context.packageName, R.layout.notification_audio_layout).apply {
                val id =
                    if (smtParcel.isPlaying == true) R.drawable.ic_audio_pause else R.drawable.ic_audio_play
                setImageViewResource(R.id.audio_icon_play, id)
                setImageViewResource(R.id.audio_icon_close, R.drawable.ic_audio_close)
                setImageViewResource(R.id.audio_icon_brand_logo, config.brandLogoId)
                setImageViewResource(R.id.audio_large_icon, config.largeIconId)

                // This is true only for a non-null empty path, which onDownloadFailed sets. A null
                // path keeps the play button visible.
                if (smtParcel.mMediaLocalPath?.isEmpty() == true) {
                    // No local media, hide the play button
                    setViewVisibility(R.id.audio_icon_play, View.GONE)
                }

                setViewVisibility(R.id.audio_icon_close, View.VISIBLE)
                setTextViewText(R.id.audio_title, NotificationUtils.parseHtml(smtParcel.mTitle))
                setTextViewText(R.id.audio_message, NotificationUtils.parseHtml(smtParcel.mMessage))
            }

        bindActionButtons(customLayout, context, smtParcel)
        return customLayout
    }

    /**
     * A non-sticky notification stops the service, deletes the media and cancels itself. A sticky
     * one stays up and is paused through the service. Both cases are then tracked as a click with
     * the deep link as the action type. Any exception is only logged.
     */
    private fun handleNotificationClick(context: Context, smtParcel: SMTNotificationData?) {
        try {
            smtParcel?.let { smtNotification ->

                NotificationUtils.handleNotificationClick(
                    context,
                    smtNotification.mDeepLinkPath ?: "",
                    smtNotification.mCustomPayload
                )
                if (!smtNotification.mStickyEnabled) {
                    stopMusicService(context, smtNotification)
                    this.deleteMediaFile(smtNotification)
                    cancelNotification(context, smtNotification)
                } else {
                    smtNotification.isPlaying = false
                    startMusicService(context, smtNotification)
                }

                this.trackAction(
                    context,
                    13,
                    smtNotification.mDeepLinkPath,
                    smtNotification
                )
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, "Unable to send notification's pendingIntent")
        }
    }

    private fun startMusicService(context: Context, smtParcel: SMTNotificationData) {
        try {
            // The same action goes on the intent and the parcel. The isPlaying value the caller
            // set travels to the service inside the parcel.
            val serviceIntent = Intent(context, SMTMusicService::class.java).apply {
                action = "ACTION_PLAY_PAUSE"
            }

            smtParcel.apply {
                action = "ACTION_PLAY_PAUSE"
            }

            val bundle = Bundle().apply {
                putParcelable("notificationParcel", smtParcel)
            }

            serviceIntent.putExtras(bundle)

            // From API 26 a service started this way must be started as a foreground service,
            // which requires it to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The stop request is carried only by the parcel's action; the intent itself has no action
     * set. A null parcel sends nothing.
     */
    private fun stopMusicService(context: Context, smtParcel: SMTNotificationData?) {
        smtParcel?.let {
            val serviceIntent = Intent(context, SMTMusicService::class.java)

            smtParcel.apply {
                action = "ACTION_STOP"
            }

            val bundle = Bundle().apply {
                putParcelable("notificationParcel", smtParcel)
            }

            serviceIntent.apply {
                putExtras(bundle)
            }

            context.startService(serviceIntent)
        }
    }

    /**
     * This always resets the state to not playing with ACTION_INIT before posting, so the first
     * render shows the play icon and the play button sends ACTION_PLAY.
     */
    private fun initializeAudio(context: Context, smtParcel: SMTNotificationData) {
        smtParcel.isPlaying = false
        smtParcel.action = "ACTION_INIT"
        val bundle = Bundle().apply {
            putParcelable("notificationParcel", smtParcel)
        }
        buildAndShow(context, smtParcel, true)
    }

    /**
     * Method to create the audio notification and optionally show it.
     */
    fun buildAndShow(context: Context, audioParcel: SMTNotificationData, shouldCallNotify: Boolean): Notification {
        // The manager is stored in the base class so that the getNotificationManager call below
        // can post with it.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        setNotificationManager(notificationManager)

        val primaryContent = audioParcel.mTitle ?: ""
        val promotionalContent = audioParcel.mMessage ?: ""
        val subTitle = audioParcel.mSubtitle ?: ""

        val customLayout = createRemoteViews(context, audioParcel)

        val pendingIntent =
            createOtherRegionIntent(context, audioParcel)
        // The builder is assigned to the field before buildCustomNotification reads it; swapping
        // these steps would read an unset or stale builder.
        notificationBuilder = createNotificationBuilder(
            context,
            primaryContent,
            promotionalContent,
            subTitle,
            pendingIntent,
            audioParcel
        )

        addActionButtons(context, audioParcel, notificationBuilder)
        val smallCustomLayout =
            NotificationUtils.createCollapsedRemoteViews(
                NotificationUtils.loadNotificationOptions(context),
                context.packageName, primaryContent, promotionalContent
            )
        val notification = buildCustomNotification(customLayout, smallCustomLayout)

        // With shouldCallNotify false, the notification is only built and returned, not posted.
        if (shouldCallNotify) {
            getNotificationManager()?.notify(audioParcel.notificationId, notification)
        }

        return notification
    }

    /**
     * This method is called when the Notification is clicked
     * We call the MusicService to perform the Audio operation from here for
     * the actions Play / Pause Music | Close the song,
     * and handle clicks on the rest of the notification
     * @param intent is the bundle from the Broadcast Receiver
     */
    fun handleActionIntent(context: Context, intent: Bundle) {

        var smtParcel: SMTNotificationData? = null
        if (intent.containsKey("notificationParcel")) {
            // A value of another type gives null through as?, and the method then does nothing.
            smtParcel = intent.get("notificationParcel") as? SMTNotificationData
        }

        if (smtParcel != null) {
            // A missing key is treated as ACTION_PAUSE. A value that matches no branch below is
            // ignored.
            val action: Any? =
                if (intent.containsKey("audio_clicked_key")) intent.get(
                    "audio_clicked_key"
                ) else "ACTION_PAUSE"

            when (action) {
                "ACTION_PLAY" -> {
                    smtParcel.isPlaying = true
                    startMusicService(context, smtParcel)
                }

                "ACTION_PAUSE" -> {
                    smtParcel.isPlaying = false
                    startMusicService(context, smtParcel)
                }

                "ACTION_CLOSE" -> {
                    smtParcel.isPlaying = false
                    // releaseAudio reads the parcel from the bundle again rather than using
                    // smtParcel. Passing true makes it cancel the notification and record a
                    // dismissal.
                    releaseAudio(intent, context, true)
                }

                "audio_other_region_clicked" -> {
                    this.handleNotificationClick(context, smtParcel)
                }
            }
        }
    }

    fun prepareAndShow(context: Context, smtParcel: SMTNotificationData, type: Int) {
        // An id of 0 counts as unassigned. A new id is generated and trackDismiss runs only on
        // this first pass, so later calls keep the same id.
        if (smtParcel.notificationId == 0) {
            smtParcel.notificationId = NotificationUtils.generateNotificationId()
            trackDismiss(context, smtParcel)
        }

        // The media is downloaded when the local path is empty, when the notification is not
        // scheduled (mIsScheduledPN not 1), or when it is snoozed. For example, scheduled 1,
        // snoozed 0 and path "/a.mp3" skips the download and reuses the file. A null path with
        // scheduled 1 and not snoozed also skips it.
        if (smtParcel.mMediaLocalPath?.isEmpty() == true ||
            smtParcel.mIsScheduledPN != 1 || smtParcel.mIsSnoozedNotification == 1
        ) {
            //Getting the Music
            SMTMediaDownloadManager().downloadMedia(
                context,
                smtParcel,
                object : SMTMediaDownloadManager.MediaDownloadListener {
                    override fun onDownloadSuccess(parcel: SMTNotificationData) {
                        // Posts using the captured smtParcel, not the parcel passed to the
                        // callback.
                        initializeAudio(context, smtParcel)
                    }

                    // On failure the original parcel is marked as having no music. The callback's
                    // parcel is retyped as SIMPLE and cancelled through SimpleNotification.
                    override fun onDownloadFailed(parcel: SMTNotificationData) {
                        smtParcel.isPlaying = false
                        smtParcel.action = "ACTION_NO_MUSIC"
                        smtParcel.mMediaLocalPath = ""

                        parcel.mNotificationType = SMTNotificationType.SIMPLE.type
                        SimpleNotification().cancelNotification(context, parcel)
                    }
                })
        } else {
            initializeAudio(context, smtParcel)
        }
    }

    /**
     * Method to release Audio if already in play
     * @param intent Bundle
     * @param context
     * @param stopService
     */
    fun releaseAudio(intent: Bundle, context: Context, stopService: Boolean) {
        // With stopService false, as from dismissFromBundle, the service is stopped and the file
        // deleted, but there is no cancel and no dismissal tracking.
        val smtParcel = intent.getParcelable<SMTNotificationData>("notificationParcel")
        smtParcel?.let {
            stopMusicService(context, smtParcel)

            // After closing the notification clear the local cache
            deleteMediaFile(smtParcel)

            if (stopService) {
                cancelNotification(context, smtParcel)
                trackAction(context, 14, null, smtParcel)
            }
        }
    }

    /**
     * This method is called to dismiss notification from bundle extras
     * @param context is the context of the application
     * @param intentExtras is the bundle of data containing details of the notification
     */
    override fun dismissFromBundle(context: Context?, intentExtras: Bundle) {
        // A null context or a bundle without a parcel does nothing.
        if (context != null && intentExtras.containsKey("notificationParcel")) {
            releaseAudio(intentExtras, context, false)
        }
    }

    /**
     * Method to cancel the audio notification and show it again
     * @param audioParcel is the notification data model object
     */
    fun restartAudio(context: Context, audioParcel: SMTNotificationData) {
        // Cancels and then reposts with the same notificationId, rebuilding the views from the
        // parcel's current isPlaying.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        setNotificationManager(notificationManager)

        getNotificationManager()?.cancel(audioParcel.notificationId)
        buildAndShow(context, audioParcel, true)
    }

    /**
     * This method is called to cancel a notification with the help of notification id
     * @param context is the context of the application
     * @param smtParcel is the notification data model object
     */
    private fun cancelNotification(context: Context, smtParcel: SMTNotificationData) {
        // Looks up its own manager rather than the base-class field, so it works even if
        // buildAndShow has not run.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(smtParcel.notificationId)
    }
}

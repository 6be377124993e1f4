/*
 * Renders a push payload as an expanded landscape carousel notification built from RemoteViews,
 * and reacts to taps on its arrows, item image and close icon. displayCarousel starts the path:
 * prepareMedia may download item images, showItem picks the first one or two items, updateSetUp
 * builds or updates a CarouselSetUp, and showNotification fills the layout and posts it under the
 * set-up's notification id. Each tap target sends a broadcast to SMTPNActionReceiver carrying an
 * action code and the parcelled set-up. handleAction takes such a set-up, adopts its index and
 * image flag, then moves the index, opens a deeplink or dismisses. The fields carouselSetUp,
 * carouselIndex and showImage are shared by all these steps, and clearCarousel resets them after
 * deleting downloaded media.
 */
package com.pritanor.android.smartechpush.notification.carousel

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.mediadownloader.SMTMediaDownloadManager
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTCarouselItemData
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.R
import com.pritanor.android.smartechpush.tracking.EventTracker
import com.pritanor.android.smartechpush.notification.BaseNotificationBuilder
import com.pritanor.android.smartechpush.notification.NotificationUtils
import com.pritanor.android.smartechpush.notification.SMTNotificationOptions
import com.pritanor.android.smartechpush.notification.SMTPNActionReceiver
import com.pritanor.android.smartechpush.notification.SimpleNotification
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Holds one carousel at a time; steps that read contextRef through ?. skip their work once the
 * Context has been collected.
 */
internal class CarouselLandscapeNotification(private val contextRef: WeakReference<Context?>) :
    BaseNotificationBuilder() {

    private val logTag: String = CarouselLandscapeNotification::class.java.simpleName
    /**
     * Set-up currently rendered or acted on; null makes initialize adopt the next set-up passed in
     * and lets updateSetUp build a fresh one from notification data.
     */
    private var carouselSetUp: CarouselSetUp? = null
    /**
     * Position of the current item in carouselList; updateSetUp copies it into the set-up's
     * currentIndex, so the parcel in each click intent carries it back to initialize.
     */
    private var carouselIndex: Int = 0
    /**
     * Whether the item image view is shown; prepareMedia sets it false when no item has an image
     * URL, and the value travels in the set-up's showImage.
     */
    private var showImage: Boolean = true

    // Restores the carousel from the parcel and dismisses it.
    override fun restoreSetUp(context: Context?, bundle: Bundle) {
        if (bundle.containsKey("notificationParcel")) {
            // A parcel that is not a CarouselSetUp leaves the field null, so clearCarousel then
            // cancels nothing; an absent key keeps the held set-up, which clearCarousel then
            // removes.
            carouselSetUp =
                bundle.getParcelable<Parcelable>("notificationParcel") as? CarouselSetUp
        }
        clearCarousel()
    }

    // Actions: 1 = left arrow, 2 = right arrow, 3 = carousel item, 8 = close icon.
    fun handleAction(action: Int, carouselSetUp: CarouselSetUp) {
        // Nulling the field first makes initialize adopt the passed set-up's index and image flag
        // instead of keeping state from an earlier carousel.
        this.carouselSetUp = null
        initialize(carouselSetUp)
        // The body intent from buildSetUpIntent sends code 5, which is not listed here and so
        // falls to sendPendingIntent.
        when (action) {
            1 -> showPrevious()
            2 -> showNext()
            3 -> handleDeeplink(carouselSetUp)
            8 -> clearCarousel()
            else -> sendPendingIntent(carouselSetUp)
        }
    }

    /**
     * The receiver gets the action code and the held set-up, whose currentIndex updateSetUp wrote
     * just before rendering; type falls back to the portrait carousel type when no set-up is held.
     */
    private fun buildActionIntent(action: Int): PendingIntent {
        val actionIntent = Intent(contextRef.get(), SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        bundle.putString(
            "type", carouselSetUp?.notificationType
                ?: SMTNotificationType.CAROUSEL_PORTRAIT.type
        )
        bundle.putInt("carouselItemClicked", action)
        bundle.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", carouselSetUp)
        actionIntent.putExtras(bundle)
        // Each PendingIntent gets a fresh request code; intents differing only in extras would
        // otherwise match and collapse into one. Each stays usable after firing, since a sticky
        // carousel is not re-rendered on item or body clicks.
        return PendingIntent.getBroadcast(
            contextRef.get(),
            NotificationUtils.instance.generateNotificationId(),
            actionIntent,
            NotificationUtils.instance.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Builds the broadcast handed to createNotificationBuilder; unlike buildActionIntent it also
     * carries trid, and its code 5 ends in sendPendingIntent.
     */
    private fun buildSetUpIntent(setUp: CarouselSetUp): PendingIntent {
        val setUpIntent = Intent(contextRef.get(), SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        bundle.putString("trid", setUp.trid)
        bundle.putString("type", setUp.notificationType)
        bundle.putInt("carouselItemClicked", 5)
        bundle.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", carouselSetUp)
        setUpIntent.putExtras(bundle)
        return PendingIntent.getBroadcast(
            contextRef.get(),
            NotificationUtils.instance.generateNotificationId(),
            setUpIntent,
            NotificationUtils.instance.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Maps right arrow to 2, left arrow to 1, item to 3 and close icon to 8, the codes
     * handleAction switches on.
     */
    private fun setClickIntents(views: RemoteViews) {
        views.setOnClickPendingIntent(
            R.id.carousel_arrow_right,
            buildActionIntent(2)
        )
        views.setOnClickPendingIntent(
            R.id.carousel_arrow_left,
            buildActionIntent(1)
        )
        views.setOnClickPendingIntent(
            R.id.carousel_layout_item,
            buildActionIntent(3)
        )
        views.setOnClickPendingIntent(
            R.id.carousel_icon_close,
            buildActionIntent(8)
        )
    }


    /**
     * Fills the expanded layout from the set-up and options; titles and messages go through
     * parseHtml while item texts are set as they are. With no current item the image view is left
     * unbound.
     */
    private fun bindViews(views: RemoteViews, options: SMTNotificationOptions) {
        carouselSetUp?.currentItem?.let { item ->
            views.setImageViewBitmap(R.id.carousel_image, loadImageBitmap(item, options))
        }

        // The large icon is drawn only while the Context is alive; showNotification hides this
        // view on API 24 and above.
        contextRef.get()?.let { context ->
            val largeIcon = SMTCommonUtility.getBitmapFromResId(context, options.largeIconId)
            views.setImageViewBitmap(R.id.carousel_large_icon, largeIcon)
        }

        views.setImageViewResource(R.id.carousel_icon_brand_logo, options.brandLogoId)
        views.setTextViewText(R.id.carousel_title, NotificationUtils.instance.parseHtml(carouselSetUp?.expandedTitle))
        views.setTextViewText(R.id.carousel_message, NotificationUtils.instance.parseHtml(carouselSetUp?.expandedMessage))
        views.setTextViewText(R.id.carousel_image_title, carouselSetUp?.currentItem?.imgTitle)
        views.setTextViewText(R.id.carousel_image_message, carouselSetUp?.currentItem?.imgMsg)
    }

    // Uses the downloaded image, falling back to the placeholder and then the large icon.
    private fun loadImageBitmap(
        item: SMTCarouselItemData,
        options: SMTNotificationOptions
    ): Bitmap? {
        // Example: a local path that fails to decode falls through to the placeholder, then to the
        // large icon; with the Context gone and no local image the result is null.
        var bitmap: Bitmap? = null

        if (!item.mMediaLocalPath.isNullOrEmpty()) {
            bitmap = SMTCommonUtility.loadImageFromLocalStorage(item.mMediaLocalPath!!)
            if (bitmap != null) return bitmap
        }

        contextRef.get()?.let { context ->
            bitmap = SMTCommonUtility.getBitmapFromResId(context, options.placeHolderIcon)
                ?: SMTCommonUtility.getBitmapFromResId(context, options.largeIconId)
        }

        return bitmap
    }

    /**
     * Passes the click to NotificationUtils and records it with EventTracker, using an empty trid
     * and an empty attribute map in place of nulls. Without a Context neither happens, but the
     * clearing below still runs.
     */
    private fun trackAction(
        reference: WeakReference<Context?>,
        deeplink: String,
        carouselSetUp: CarouselSetUp
    ) {
        reference.get()?.let { context ->
            NotificationUtils.instance.handleNotificationClick(context, deeplink, carouselSetUp.customPayload)
            EventTracker.getInstance(context).trackNotificationClicked(
                carouselSetUp.trid ?: "",
                carouselSetUp.pnMeta,
                deeplink,
                carouselSetUp.source,
                carouselSetUp.smtAttributePayload ?: HashMap(),
                carouselSetUp.scheduledPN
            )
        }

        // Sticky carousels stay up after a tap; the close icon, action 8, is what dismisses them.
        if (!carouselSetUp.stickyEnabled) clearCarousel()
    }

    // Deletes the downloaded media and cancels the notification.
    private fun clearCarousel(): CarouselLandscapeNotification {
        // With no set-up held only the field is nulled; otherwise each item's downloaded file is
        // removed and index and image flag return to their defaults so the next carousel starts
        // fresh.
        carouselSetUp?.let { setUp ->
            setUp.carouselList?.forEach { carouselItemData ->
                carouselItemData.mMediaLocalPath?.let {
                    SMTCommonUtility.deleteFile(it)
                }
            }
            showImage = true
            carouselIndex = 0
            val notificationManager =
                contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancelling by the set-up's id removes the notification that showNotification posted
            // under that same id.
            notificationManager.cancel(setUp.notificationId)
        }
        carouselSetUp = null
        return this
    }

    /**
     * Runs after applyDefaultTitles, so a title filled with the application name stays visible.
     */
    private fun setViewVisibilities(views: RemoteViews) {
        // Arrows appear only with two or more items; for example a one-item list hides both.
        if (carouselSetUp?.carouselList?.size!! < 2) {
            views.setViewVisibility(R.id.carousel_arrow_left, View.GONE)
            views.setViewVisibility(R.id.carousel_arrow_right, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_arrow_left, View.VISIBLE)
            views.setViewVisibility(R.id.carousel_arrow_right, View.VISIBLE)
        }

        // The message view is only ever made visible here; with an empty expandedMessage it keeps
        // the layout's own visibility.
        if (!carouselSetUp?.expandedMessage.isNullOrEmpty()) views.setViewVisibility(
            R.id.carousel_message,
            View.VISIBLE
        )

        if (carouselSetUp?.title.isNullOrEmpty()) {
            views.setViewVisibility(R.id.carousel_title, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_title, View.VISIBLE)
        }
        val carouselImageTitle = carouselSetUp?.currentItem?.imgTitle
        if (carouselImageTitle.isNullOrEmpty()) {
            views.setViewVisibility(R.id.carousel_image_title, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_image_title, View.VISIBLE)
        }

        val carouselImageMessage = carouselSetUp?.currentItem?.imgMsg
        if (carouselImageMessage.isNullOrEmpty()) {
            views.setViewVisibility(R.id.carousel_image_message, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_image_message, View.VISIBLE)
        }

        if (!showImage)
            views.setViewVisibility(R.id.carousel_image, View.GONE)
        else
            views.setViewVisibility(R.id.carousel_image, View.VISIBLE)

        // Sticky carousels swap the brand logo for the close icon, since they stay up after item
        // taps.
        if (carouselSetUp?.stickyEnabled == true) {
            views.setViewVisibility(R.id.carousel_icon_close, View.VISIBLE)
            views.setViewVisibility(R.id.carousel_icon_brand_logo, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_icon_close, View.GONE)
            views.setViewVisibility(R.id.carousel_icon_brand_logo, View.VISIBLE)
        }

    }

    /**
     * Reads the current item's deeplink from the field, which initialize set to the passed set-up;
     * a missing link is tracked as an empty string.
     */
    private fun handleDeeplink(carouselSetUp: CarouselSetUp) {
        val deepLink = this.carouselSetUp?.currentItem?.imgDeeplink ?: ""
        trackAction(contextRef, deepLink, carouselSetUp)
    }

    /**
     * Steps back with wraparound: with four items index 0 becomes 3 and index 2 becomes 1. No next
     * item is passed, so the set-up's nextItem becomes null.
     */
    private fun showPrevious() {
        this.carouselSetUp?.let {
            it.carouselList?.also { carousel ->
                carouselIndex = if (carouselIndex == 0) carousel.size - 1 else carouselIndex - 1
                updateSetUp(carousel[carouselIndex], null, null, it)
            }
        }
    }

    /**
     * Handles body taps and unlisted codes by opening the set-up's deepLinkPath, or an empty
     * string when absent; an exception here is logged, not rethrown.
     */
    private fun sendPendingIntent(carouselSetUp: CarouselSetUp) {
        try {
            val pendingIntent = this.carouselSetUp?.deepLinkPath ?: ""
            trackAction(contextRef, pendingIntent, carouselSetUp)
        } catch (ex: Exception) {
            SMTLogger.e(logTag, "Unable to send notification's pendingIntent")
        }
    }

    /**
     * Steps forward with wraparound: with four items index 3 becomes 0 and index 1 becomes 2; the
     * size check skips an index already past the list's end.
     */
    private fun showNext() {
        this.carouselSetUp?.let {
            it.carouselList?.also { carousel ->
                if (carousel.size > carouselIndex) {
                    carouselIndex = if (carouselIndex == carousel.size - 1) 0 else carouselIndex + 1
                    updateSetUp(carousel[carouselIndex], null, null, it)
                }
            }
        }
    }

    /**
     * Adopts state only when no set-up is held, so a second call keeps the first; handleAction
     * clears the field first to force adoption.
     */
    private fun initialize(carouselSetUp: CarouselSetUp) {
        if (this.carouselSetUp == null) {
            showImage = carouselSetUp.showImage
            carouselIndex = carouselSetUp.currentIndex
            this.carouselSetUp = carouselSetUp
        }
    }

    /**
     * An empty title becomes the application name while the Context lives; a null title or message
     * becomes an empty string, and an empty message stays empty.
     */
    private fun applyDefaultTitles() {
        if (carouselSetUp?.title.isNullOrEmpty()) {
            contextRef.get()?.let { context ->
                carouselSetUp?.title = SMTCommonUtility.getApplicationName(context)
            }
        }
        if (carouselSetUp?.title == null) carouselSetUp?.title = ""
        if (carouselSetUp?.message == null) carouselSetUp?.message = ""
    }

    /**
     * Builds a new set-up from notification data or moves an existing one to a new current item,
     * then renders. After displayCarousel the field is null so showItem reaches the build branch;
     * showPrevious and showNext pass no notification and reach the update branch.
     */
    private fun updateSetUp(
        prefCarouselItemData: SMTCarouselItemData?,
        nextCarouselItemData: SMTCarouselItemData?,
        notification: SMTNotificationData?,
        carouselSetUp: CarouselSetUp?
    ) {
        contextRef.get()?.let { context ->
            val options = NotificationUtils.instance.loadNotificationOptions(context)
            var tempSetUp: CarouselSetUp? = carouselSetUp

            // True only when notification is given and no set-up exists.
            if (!(notification == null || tempSetUp != null)) {
                // The new set-up starts at carouselIndex, which showItem set to 0, and takes its
                // icons from options; title and message are each passed twice.
                tempSetUp = CarouselSetUp(
                    notification.mTrid,
                    notification.mNotificationType,
                    notification.mSource,
                    notification.mCarouselList,
                    notification.mTitle,
                    notification.mMessage,
                    notification.mTitle,
                    notification.mMessage,
                    notification.mSubtitle,
                    notification.mDeepLinkPath,
                    notification.mPNMeta,
                    notification.notificationId,
                    carouselIndex,
                    options.smallIconId,
                    options.largeIconId,
                    options.placeHolderIcon,
                    prefCarouselItemData,
                    nextCarouselItemData,
                    showImage,
                    notification.mCustomPayload,
                    notification.mSmtAttributePayload,
                    notification.mSound,
                    notification.mSoundFile,
                    notification.mChannelId,
                    notification.mIsScheduledPN,
                    notification.mStickyEnabled
                )
                this.carouselSetUp = tempSetUp
            } else if (carouselSetUp != null) {
                // Writing currentIndex here keeps the parcel in later click intents in step with
                // carouselIndex.
                carouselSetUp.currentItem = prefCarouselItemData
                carouselSetUp.nextItem = nextCarouselItemData
                carouselSetUp.currentIndex = carouselIndex
                this.carouselSetUp = tempSetUp
            }
            // notification is null during navigation, which only matters for the
            // simple-notification fallback in showNotification.
            showNotification(options, notification)
        }
    }

    /**
     * Always restarts at the first item: a one-item list gives item 0 and no next, two or more
     * give items 0 and 1. A null list skips rendering.
     */
    private fun showItem(smtNotificationData: SMTNotificationData) {
        var currentItemData: SMTCarouselItemData? = null
        var nextItemData: SMTCarouselItemData? = null
        carouselIndex = 0
        smtNotificationData.mCarouselList?.also { carouselItemList ->
            if (carouselItemList.isEmpty()) {
                currentItemData = null
                nextItemData = null
            } else if (carouselItemList.size == 1) {
                nextItemData = null
                currentItemData =
                    carouselItemList[carouselIndex]
            } else {
                nextItemData = carouselItemList[carouselIndex + 1]
                currentItemData =
                    carouselItemList[carouselIndex]
            }
            updateSetUp(
                currentItemData,
                nextItemData,
                smtNotificationData,
                this.carouselSetUp
            )
        }
    }

    /**
     * A null or empty item list shows nothing. A scheduled payload, mIsScheduledPN of 1, renders
     * at once with showImage unchanged; others download images first when any item has an image
     * URL.
     */
    private fun prepareMedia(smtNotificationData: SMTNotificationData, notificationId: Int) {
        if (!(smtNotificationData.mCarouselList
                ?.isEmpty() != false)
        ) {
            val hasImage =
                smtNotificationData.mCarouselList!!.any {
                    !it.imgUrl.isNullOrEmpty()
                }
            // Scheduled notifications are shown without downloading media.
            if (smtNotificationData.mIsScheduledPN != 1) {
                if (hasImage) {
                    // Rendering happens in the download callbacks, on success and failure alike,
                    // so the return below keeps it from running twice; without a Context nothing
                    // is downloaded or shown.
                    contextRef.get()?.let { context ->
                        SMTMediaDownloadManager().downloadMedia(
                            context,
                            smtNotificationData,
                            object : SMTMediaDownloadManager.MediaDownloadListener {
                                override fun onDownloadSuccess(smtNotificationData: SMTNotificationData) {
                                    showItem(smtNotificationData)
                                }

                                override fun onDownloadFailed(smtNotificationData: SMTNotificationData) {
                                    showItem(smtNotificationData)
                                }
                            })
                    }
                    return
                }
                // No item has an image URL, so the image view is hidden.
                showImage = false
            }
            showItem(smtNotificationData)
        }
    }

    /**
     * Posts the carousel or, for an empty item list, a simple notification; a null list posts
     * nothing.
     */
    private fun showNotification(
        options: SMTNotificationOptions,
        notification: SMTNotificationData?
    ) {
        carouselSetUp?.also { carouselSetUp ->
            if (carouselSetUp.carouselList?.isEmpty() != null && carouselSetUp.carouselList!!.isEmpty()) {
                contextRef.get()?.let { context ->
                    if (notification != null) {
                        notification.mNotificationType = SMTNotificationType.SIMPLE.type
                        SimpleNotification().showSimpleNotification(context, notification)
                    }
                }
            } else if (carouselSetUp.carouselList != null) {
                if (carouselSetUp.carouselList!!.isNotEmpty()) {
                    applyDefaultTitles()
                    // Order matters: applyDefaultTitles fills the title before setViewVisibilities
                    // checks it, and setClickIntents parcels the set-up after updateSetUp stored
                    // the current index.
                    val views =
                        RemoteViews(
                            contextRef.get()?.packageName,
                            R.layout.notification_carousel_landscape_layout
                        )
                    setViewVisibilities(views)
                    bindViews(views, options)
                    setClickIntents(views)

                    contextRef.get()?.also { context ->
                        val builder: NotificationCompat.Builder =
                            createNotificationBuilder(
                                context, carouselSetUp.title ?: "", carouselSetUp.message
                                    ?: "", carouselSetUp.subtitle ?: "", buildSetUpIntent(carouselSetUp),
                                carouselSetUp
                            )
                        // From API 24 the decorated style adds the standard notification
                        // decorations, so the layout's own large icon and the builder's large icon
                        // are removed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            views.setViewVisibility(R.id.carousel_large_icon, View.GONE)
                            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            builder.setLargeIcon(null as Bitmap?)
                        }

                        // The collapsed view is replaced only when createCollapsedRemoteViews
                        // returns one.
                        contextRef.get()?.let { it ->
                            NotificationUtils.instance.createCollapsedRemoteViews(
                                options,
                                it.packageName,
                                carouselSetUp.title ?: "",
                                carouselSetUp.message ?: ""
                            )?.let { it1 -> builder.setCustomContentView(it1) }
                        }

                        builder.setCustomBigContentView(views)

                        val notificationManager =
                            contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Posting under the same id on each navigation step replaces the shown
                        // notification instead of adding another.
                        notificationManager.notify(carouselSetUp.notificationId, builder.build())
                    }
                    return
                }
                SMTLogger.e(logTag, "Empty item array or of length less than 2")
            }
        }
    }

    /**
     * Drops any held set-up so updateSetUp builds a fresh one, gives a payload with id 0 a new id
     * and passes it to trackDismiss, then hands off to prepareMedia.
     */
    fun displayCarousel(notifModel: SMTNotificationData, notificationId: Int) {
        carouselSetUp = null
        if (notifModel.notificationId == 0) {
            notifModel.notificationId = NotificationUtils.instance.generateNotificationId()
            trackDismiss(contextRef.get()!!, notifModel)
        }
        setNotificationManager(
            contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        prepareMedia(notifModel, notificationId)
    }
}

/*
 * Renders a carousel push notification whose expanded view shows two items side by side, and
 * handles taps on its controls. show assigns an id if needed, downloads item images when any item
 * has a URL and the push is not scheduled, then showCarousel and updateSetUp build a CarouselSetUp
 * holding the current pair and index, and displayNotification posts it. Every control carries a
 * broadcast PendingIntent whose extras hold an action code and the parcelled CarouselSetUp.
 * handleAction takes that set-up back and pages, tracks a click or cancels. The setUp field is the
 * shared state that most methods read, so it must be filled before rendering.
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
import android.text.TextUtils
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

/**
 * Holds the Context weakly and re-reads it at each use, so most steps quietly do nothing once the
 * reference has been cleared.
 */
class CarouselPortraitNotifier(private val contextRef: WeakReference<Context>) :
    BaseNotificationBuilder() {

    /**
     * Position in carouselList of the left-hand item; paging moves it by two because two items are
     * visible at once.
     */
    private var index: Int = 0
    private val logTag: String = CarouselPortraitNotifier::class.java.simpleName
    /**
     * When false, both image views are hidden; it is set false when no item has an image URL and
     * is restored from the set-up's showImage on each action.
     */
    private var imagesEnabled = true
    /**
     * Current carousel state; null means no carousel is held, and clearCarousel resets it to null.
     */
    private var setUp: CarouselSetUp? = null

    // Action codes: 1 previous, 2 next, 3 left item, 4 right item, 8 close; anything else opens the notification
    fun handleAction(clickedItemPosition: Int, setUp: CarouselSetUp) {
        // Clearing first makes initSetUp adopt the set-up from the tapped intent instead of state
        // left over from an earlier call on this instance.
        this.setUp = null;
        initSetUp(setUp)
        when (clickedItemPosition) {
            2 -> {
                showNext()
            }
            1 -> {
                showPrevious()
            }
            3 -> {
                trackLeftImageClick(setUp)
            }
            4 -> {
                trackRightImageClick(setUp)
            }
            8 -> {
                clearCarousel()
            }
            else -> {
                // Code 5, set by buildSetUpPendingIntent for taps on the notification body, falls
                // through to here and tracks the notification-level deep link.
                sendPendingIntent(setUp)
            }
        }

    }

    /**
     * Copies index and image flag only when no set-up is held, so handleAction must null the field
     * first for the incoming values to win.
     */
    private fun initSetUp(setUp: CarouselSetUp) {
        if (this.setUp == null) {
            imagesEnabled = setUp.showImage
            index = setUp.currentIndex
            this.setUp = setUp
        }
    }

    /**
     * Whether or not a parcelled set-up is found, clearCarousel runs; with one, the notification
     * is cancelled and its downloaded images are deleted, and without one only the field is
     * nulled.
     */
    override fun restoreFromExtras(context: Context?, extras: Bundle) {
        if (extras.containsKey("notificationParcel")) {
            val parcelableValues =
                extras.getParcelable<Parcelable>("notificationParcel")
            setUp = parcelableValues as? CarouselSetUp
        }

        clearCarousel()
    }

    /**
     * A notificationId of 0 means none was assigned, so a new id is generated and dismiss tracking
     * is registered; this path needs the context to still be alive.
     */
    fun show(notifModel: SMTNotificationData, flags: Int) {
        setUp = null
        if (notifModel.notificationId == 0) {
            notifModel.notificationId =
                NotificationUtils.instance.generateNotificationId()
            trackDismiss(contextRef.get()!!, notifModel)
        }
        val context = contextRef.get()
        setNotificationManager(
            context?.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
        )
        // The reset of setUp above means the first render always builds a new CarouselSetUp from
        // the model.
        downloadMediaAndShow(notifModel, flags)
    }

    /**
     * A null or empty item list shows nothing at all. If no item has an image URL, images are
     * turned off and the carousel is shown at once. Success and failure of the download both
     * render, because loadItemBitmap falls back to placeholder icons for missing files.
     */
    private fun downloadMediaAndShow(notifModel: SMTNotificationData, flags: Int) {
        var hasImageUrl = false
        notifModel.mCarouselList?.run {
            if (isNotEmpty()) {
                for (carouselItem in this) {
                    if (!TextUtils.isEmpty(carouselItem.imgUrl)) {
                        hasImageUrl = true
                        break
                    }
                }
                if (notifModel.mIsScheduledPN != 1) {
                    if (hasImageUrl) {
                        contextRef.get()?.run {
                            SMTMediaDownloadManager().downloadMedia(
                                this@run, notifModel,
                                object : SMTMediaDownloadManager.MediaDownloadListener {
                                    override fun onDownloadSuccess(notification: SMTNotificationData) {
                                        showCarousel(notification)
                                    }

                                    override fun onDownloadFailed(notification: SMTNotificationData) {
                                        showCarousel(notification)
                                    }
                                })
                        }
                    } else {
                        imagesEnabled = false
                        showCarousel(notifModel)
                    }
                } else {
                    // Scheduled pushes (mIsScheduledPN == 1) skip the download and render straight
                    // away.
                    showCarousel(notifModel)
                }
            }
        }
    }

    /**
     * Always starts from index 0: one item gives the pair (0, none) and two or more give (0, 1).
     */
    private fun showCarousel(notifModel: SMTNotificationData) {
        index = 0
        notifModel.mCarouselList?.run {
            if (isNotEmpty()) {
                if (size == 1) {
                    updateSetUp(this[index], null, notifModel, setUp)
                } else {
                    updateSetUp(this[index], this[index + 1], notifModel, setUp)
                }
            } else {
                // An empty list still reaches displayNotification, which downgrades it to a simple
                // notification.
                updateSetUp(null, null, notifModel, setUp)
            }
        }
    }

    /**
     * On first display (a model and no set-up) it builds a CarouselSetUp from the model and
     * options. On paging (no model) it moves the existing set-up to the new pair and index. Either
     * way it then renders.
     */
    private fun updateSetUp(
        smtLeftItem: SMTCarouselItemData?,
        smtRightItem: SMTCarouselItemData?,
        model: SMTNotificationData?,
        setUp: CarouselSetUp?
    ) {
        var mutableSetUp = setUp
        val context = contextRef.get()
        if (context != null) {
            val options = NotificationUtils.instance.loadNotificationOptions(context)

            // If both model and set-up are null, nothing is stored and displayNotification does
            // nothing, since it runs only on a non-null setUp.
            if (model != null && mutableSetUp == null) {
                model.run {
                    mutableSetUp = CarouselSetUp(
                        mTrid,
                        mNotificationType,
                        mSource,
                        mCarouselList,
                        mTitle,
                        mMessage,
                        mTitle,
                        mMessage,
                        mSubtitle,
                        mDeepLinkPath,
                        mPNMeta,
                        notificationId,
                        this@CarouselPortraitNotifier.index,
                        options.smallIconId,
                        options.largeIconId,
                        options.placeHolderIcon,
                        smtLeftItem,
                        smtRightItem,
                        imagesEnabled,
                        mCustomPayload,
                        mSmtAttributePayload,
                        mSound,
                        mSoundFile,
                        mChannelId,
                        mIsScheduledPN,
                        mStickyEnabled
                    )
                }
                this@CarouselPortraitNotifier.setUp = mutableSetUp
            } else if (mutableSetUp != null) {
                mutableSetUp?.run {
                    currentItem = smtLeftItem
                    nextItem = smtRightItem
                    currentIndex = this@CarouselPortraitNotifier.index
                }
                this@CarouselPortraitNotifier.setUp = mutableSetUp
            }
            displayNotification(options, model)
        }
    }

    /**
     * Advances by two and wraps with a single subtraction. With 5 items, index 2 becomes 4 and the
     * right item wraps to 0. Index 4 then becomes 1 with right item 2. The arrows that send this
     * action are visible only with three or more items.
     */
    private fun showNext() {
        setUp?.let { carouselSetUp ->
            carouselSetUp.carouselList?.let {
                index = if (index + 2 >= it.size) {
                    index + 2 - it.size
                } else {
                    index + 2
                }

                val lastIndex = if (index + 1 >= it.size) {
                    0
                } else {
                    index + 1
                }
                updateSetUp(it[index], it[lastIndex], null, carouselSetUp)
            }
        }
    }

    /**
     * Steps back by two and wraps. With 5 items, index 0 becomes 3 with right item 4, and index 1
     * becomes 4 with right item 0.
     */
    private fun showPrevious() {
        setUp?.let { carouselSetUp ->
            carouselSetUp.carouselList?.let {
                index = if (index - 2 < 0) {
                    (index - 2) + it.size
                } else {
                    index - 2
                }

                val lastIndex = if (index + 1 >= it.size) {
                    0
                } else {
                    index + 1
                }
                updateSetUp(it[index], it[lastIndex], null, carouselSetUp)
            }
        }
    }

    /**
     * notificationData is non-null only on first display. Paging passes null, so the
     * simple-notification fallback for an empty list applies only then.
     */
    private fun displayNotification(
        options: SMTNotificationOptions,
        notificationData: SMTNotificationData?
    ) {
        setUp?.run {
            if (carouselList?.size == 0) {
                contextRef.get()?.run {
                    if (notificationData != null) {
                        notificationData.mNotificationType = SMTNotificationType.SIMPLE.type
                        SimpleNotification().showSimpleNotification(this, notificationData)
                    }
                }
            } else {
                carouselList?.let { carouselItems ->
                    if (carouselItems.isNotEmpty()) {
                        // Must run before the builder and collapsed view read title and message.
                        fillMissingAppInfo()
                        val remoteViews = RemoteViews(
                            contextRef.get()?.packageName,
                            R.layout.notification_carousel_portrait_layout
                        )
                        updateVisibility(remoteViews)
                        bindCarouselImages(remoteViews, options)
                        bindArrowClicks(remoteViews)

                        // The builder's content intent carries code 5, so taps on the body go
                        // through handleAction's default branch.
                        val notificationBuilder: NotificationCompat.Builder? =
                            contextRef.get()?.let { context ->
                                createNotificationBuilder(
                                    context, title ?: "", message ?: ""
                                    , subtitle ?: "", buildSetUpPendingIntent(this)
                                    , this
                                )
                            }

                        // Stops without posting if the context was cleared while building.
                        notificationBuilder ?: return

                        // From Android N the decorated style draws the system header with the app
                        // icon, so the layout's own icon and the builder's large icon are removed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            remoteViews.setViewVisibility(R.id.carousel_large_icon, View.GONE)
                            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            notificationBuilder.setLargeIcon(null)
                        }

                        contextRef.get()?.run {
                            val collapsedRemoteView = NotificationUtils.instance.createCollapsedRemoteViews(
                                options, this.packageName, title
                                    ?: "", message ?: ""
                            )
                            // Without a collapsed custom view, the collapsed state uses the
                            // builder's standard title and message.
                            if (collapsedRemoteView != null)
                                notificationBuilder.setCustomContentView(collapsedRemoteView)
                        }

                        notificationBuilder.setCustomBigContentView(remoteViews)

                        (contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                            this.notificationId,
                            notificationBuilder.build()
                        )
                    } else {
                        SMTLogger.e(logTag, "Empty item array or of length less than 2")
                    }
                }
            }
        }
    }

    /**
     * An empty title is first replaced by the application name; the null checks then cover the
     * case where no context was available to supply it.
     */
    private fun fillMissingAppInfo() {
        // Ensures title and message are non-null before they are passed to the builder and the
        // collapsed view.
        if (TextUtils.isEmpty(setUp?.title))
            contextRef.get()?.run {
                setUp?.title = SMTCommonUtility.getApplicationName(this)
            }
        if (setUp?.title == null)
            setUp?.title = ""
        if (setUp?.message == null)
            setUp?.message = ""
    }

    /**
     * Left slot shows currentItem and right slot shows nextItem. Each text is set even when empty,
     * and updateVisibility decides which views show.
     */
    private fun bindCarouselImages(
        remoteViews: RemoteViews, options: SMTNotificationOptions
    ) {
        setUp?.currentItem?.run {
            remoteViews.setImageViewBitmap(R.id.carousel_image_left, loadItemBitmap(this, options))
        }
        setUp?.nextItem?.run {
            remoteViews.setImageViewBitmap(
                R.id.carousel_image_right,
                loadItemBitmap(this, options)
            )
        }

        contextRef.get()?.run {
            // The large icon slot is filled from the small icon resource.
            remoteViews.setImageViewBitmap(
                R.id.carousel_large_icon,
                SMTCommonUtility.getBitmapFromResId(
                    this,
                    options.smallIconId
                )
            )
        }

        remoteViews.setImageViewResource(R.id.carousel_icon_brand_logo, options.brandLogoId)

        // Header title and message go through parseHtml, so markup in the payload is styled; item
        // titles and messages are set as plain text.
        remoteViews.setTextViewText(
            R.id.carousel_title,
            NotificationUtils.instance.parseHtml(setUp?.expandedTitle)
        )
        remoteViews.setTextViewText(
            R.id.carousel_message,
            NotificationUtils.instance.parseHtml(setUp?.expandedMessage)
        )

        remoteViews.setTextViewText(
            R.id.carousel_image_title_right,
            setUp?.nextItem?.imgTitle
        )

        remoteViews.setTextViewText(
            R.id.carousel_image_message_right,
            setUp?.nextItem?.imgMsg
        )

        remoteViews.setTextViewText(
            R.id.carousel_image_title_left,
            setUp?.currentItem?.imgTitle
        )

        remoteViews.setTextViewText(
            R.id.carousel_image_message_left,
            setUp?.currentItem?.imgMsg
        )
    }

    /**
     * Tries the downloaded local file first, then the placeholder icon, then the large icon. It
     * returns null if all fail or no context is available.
     */
    private fun loadItemBitmap(
        smtCarouselItemData: SMTCarouselItemData,
        options: SMTNotificationOptions
    ): Bitmap? {
        var bitmap: Bitmap? = null
        smtCarouselItemData.mMediaLocalPath?.run {
            if (!TextUtils.isEmpty(this)) {
                bitmap = SMTCommonUtility.loadImageFromLocalStorage(this)
                if (bitmap != null)
                    return bitmap
            }
        }
        val context = contextRef.get()
        if (context != null) {
            bitmap = SMTCommonUtility.getBitmapFromResId(context, options.placeHolderIcon)
            if (bitmap == null)
                bitmap = SMTCommonUtility.getBitmapFromResId(context, options.largeIconId)
        }
        return bitmap
    }

    /**
     * Each code here comes back through the receiver into handleAction: 2 next, 1 previous, 4
     * right item, 3 left item, 8 close.
     */
    private fun bindArrowClicks(remoteViews: RemoteViews) {
        val nextItem = buildItemPendingIntent(2)
        remoteViews.setOnClickPendingIntent(R.id.carousel_arrow_right, nextItem)

        val previousItem = buildItemPendingIntent(1)
        remoteViews.setOnClickPendingIntent(R.id.carousel_arrow_left, previousItem)

        val nextIntent = buildItemPendingIntent(4)
        remoteViews.setOnClickPendingIntent(R.id.carousel_layout_item_right, nextIntent)

        val previousIntent = buildItemPendingIntent(3)
        remoteViews.setOnClickPendingIntent(R.id.carousel_layout_item_left, previousIntent)

        val closeIcon = buildItemPendingIntent(8)
        remoteViews.setOnClickPendingIntent(R.id.carousel_icon_close, closeIcon)
    }

    /**
     * Builds the body-tap intent. Only this intent carries trid, and code 5 matches no explicit
     * branch in handleAction.
     */
    private fun buildSetUpPendingIntent(notificationData: CarouselSetUp): PendingIntent {
        val notificationReceiverIntent =
            Intent(contextRef.get(), SMTPNActionReceiver::class.java)

        val bundle = Bundle()
        bundle.putString("trid", notificationData.trid)
        bundle.putString(
            "type",
            notificationData.notificationType
        )
        bundle.putInt(
            "carouselItemClicked",
            5
        )
        // Puts the field, which is the same object as notificationData in the only shown caller.
        // The parcel captures the current index and pair, so a later action resumes from them.
        bundle.putParcelable(
            "com.pritanor.android.CAROUSEL_SET_UP_KEY",
            setUp
        )
        notificationReceiverIntent.putExtras(bundle)
        // Each PendingIntent gets a fresh request code. PendingIntents that differ only in extras
        // would otherwise resolve to the same one, and every button would carry the same action
        // code. The intents stay reusable, since a sticky notification may be tapped again
        // without being re-rendered.
        return PendingIntent.getBroadcast(
            contextRef.get(),
            NotificationUtils.instance.generateNotificationId(),
            notificationReceiverIntent, NotificationUtils.instance.addImmutableFlag(
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * Falls back to the CAROUSEL_PORTRAIT type when no set-up is held.
     */
    private fun buildItemPendingIntent(itemClicked: Int): PendingIntent {
        val notificationReceiverIntent =
            Intent(contextRef.get(), SMTPNActionReceiver::class.java)

        val bundle = Bundle()
        bundle.putString(
            "type", setUp?.notificationType
                ?: SMTNotificationType.CAROUSEL_PORTRAIT.type
        )
        bundle.putInt(
            "carouselItemClicked", itemClicked
        )
        bundle.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", setUp)

        notificationReceiverIntent.putExtras(bundle)
        return PendingIntent.getBroadcast(
            contextRef.get(),
            NotificationUtils.instance.generateNotificationId(),
            notificationReceiverIntent, NotificationUtils.instance.addImmutableFlag(
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * Assumes carouselList is non-null, which displayNotification has already checked.
     */
    private fun updateVisibility(remoteViews: RemoteViews) {
        // Two items already fill the view, so arrows appear only from three items upward. With 2
        // items, paging would show the same pair again.
        if (setUp?.carouselList!!.size < 3) {
            remoteViews.setViewVisibility(R.id.carousel_arrow_left, View.GONE)
            remoteViews.setViewVisibility(R.id.carousel_arrow_right, View.GONE)


        } else {
            remoteViews.setViewVisibility(R.id.carousel_arrow_left, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.carousel_arrow_right, View.VISIBLE)
        }

        // A single item hides the right slot, matching the null nextItem set by showCarousel.
        if (setUp?.carouselList!!.size < 2) {
            remoteViews.setViewVisibility(R.id.carousel_layout_item_right, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_layout_item_right, View.VISIBLE)
        }

        // The message view is only ever made visible here, never hidden, so an empty message keeps
        // the layout's default visibility.
        if (!TextUtils.isEmpty(setUp?.expandedMessage)) {
            remoteViews.setViewVisibility(R.id.carousel_message, View.VISIBLE)
        }

        // Title visibility follows title, while the shown text comes from expandedTitle; both
        // start from the model's title.
        if (TextUtils.isEmpty(setUp?.title)) {
            remoteViews.setViewVisibility(R.id.carousel_title, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_title, View.VISIBLE)
        }

        if (TextUtils.isEmpty(setUp?.currentItem?.imgTitle)) {
            remoteViews.setViewVisibility(R.id.carousel_image_title_left, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_image_title_left, View.VISIBLE)
        }

        if (TextUtils.isEmpty(setUp?.nextItem?.imgTitle)) {
            remoteViews.setViewVisibility(R.id.carousel_image_title_right, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_image_title_right, View.VISIBLE)
        }

        if (!imagesEnabled) {
            remoteViews.setViewVisibility(R.id.carousel_image_left, View.GONE)
            remoteViews.setViewVisibility(R.id.carousel_image_right, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_image_left, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.carousel_image_right, View.VISIBLE)
        }

        // Sticky carousels show a close control (code 8) in place of the brand logo.
        if (setUp != null && setUp!!.stickyEnabled) {
            remoteViews.setViewVisibility(R.id.carousel_icon_close, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.carousel_icon_brand_logo, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_icon_close, View.GONE)
            remoteViews.setViewVisibility(R.id.carousel_icon_brand_logo, View.VISIBLE)
        }
    }

    /**
     * Does nothing to the notification when no set-up is held. Otherwise it deletes the set-up's
     * downloaded images, resets the image flag and index, and cancels by id. It returns this so
     * calls can chain.
     */
    private fun clearCarousel(): CarouselPortraitNotifier {
        setUp?.run {
            deleteImages()
            imagesEnabled = true
            this@CarouselPortraitNotifier.index = 0
            (contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        }
        setUp = null
        return this
    }

    /**
     * Removes each item's downloaded file; items without a local path are skipped.
     */
    private fun CarouselSetUp.deleteImages() {
        carouselList?.forEach {
            it.mMediaLocalPath?.run {
                SMTCommonUtility.deleteFile(this)
            }
        }
    }

    /**
     * Uses the left item's deep link, or an empty string when there is no item or link.
     */
    private fun trackLeftImageClick(carouselSetUp: CarouselSetUp) {
        trackEvent(
            contextRef,
            setUp?.currentItem?.imgDeeplink ?: "",
            carouselSetUp
        )
    }

    private fun trackRightImageClick(carouselSetUp: CarouselSetUp) {
        trackEvent(
            contextRef,
            setUp?.nextItem?.imgDeeplink ?: "",
            carouselSetUp
        )
    }

    /**
     * Routes the click through handleNotificationClick, then records it, with a null trid becoming
     * an empty string and a null attribute payload an empty map. Non-sticky carousels are cleared
     * after any item or body tap; sticky ones stay posted with their images kept.
     */
    private fun trackEvent(
        contextRef: WeakReference<Context>,
        deeplink: String,
        carouselSetUp: CarouselSetUp
    ) {
        contextRef.get()?.let {
            NotificationUtils.instance.handleNotificationClick(
                it,
                deeplink,
                carouselSetUp.customPayload
            )
            EventTracker.getInstance(it).trackNotificationClicked(
                carouselSetUp.trid ?: "",
                carouselSetUp.pnMeta,
                deeplink,
                carouselSetUp.source,
                carouselSetUp.smtAttributePayload ?: HashMap(),
                carouselSetUp.scheduledPN
            )
        }
        if (!carouselSetUp.stickyEnabled){
            clearCarousel()
        }
    }

    /**
     * Any exception from click handling or tracking is logged and swallowed, so the receiver's
     * call returns normally.
     */
    private fun sendPendingIntent(
        carouselSetUp: CarouselSetUp
    ) {
        try {
            trackEvent(contextRef, setUp?.deepLinkPath ?: "", carouselSetUp)
        } catch (e: Exception) {
            SMTLogger.e(logTag, "Unable to send notification's pendingIntent")
        }
    }
}

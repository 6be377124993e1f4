/*
 * Helpers for posting, cancelling and reacting to push notifications. When a notification is
 * dismissed, it records the dismissal and then sends a local broadcast before passing the extras
 * to the handler for its notification type. A click is either broadcast to a running app or used
 * to launch it. The app-level icon options are saved as JSON under one preference key and read
 * back from it. Several methods read the same keys from a Bundle of extras ("stickyEnabled",
 * "notificationParcel", "type" and the carousel key), so senders and readers must agree on them.
 */
package com.pritanor.android.smartechpush.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.RemoteViews
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechpush.R
import com.pritanor.android.smartechpush.SmartPush
import com.pritanor.android.smartechpush.database.PushDataFacade
import com.pritanor.android.smartechpush.tracking.EventTracker
import com.pritanor.android.smartechpush.notification.audio.AudioNotification
import com.pritanor.android.smartechpush.notification.carousel.CarouselLandscapeNotification
import com.pritanor.android.smartechpush.notification.carousel.CarouselPortraitNotifier
import com.pritanor.android.smartechpush.notification.carousel.CarouselSetUp
import com.pritanor.android.smartechpush.notification.gif.SMTRichGifPNGenerator
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Random
import org.json.JSONObject

/**
 * A singleton with no mutable state; every call works only from its arguments, preferences and
 * other singletons.
 */
internal object NotificationUtils {

    /**
     * Used only as the log tag when saved options fail to parse.
     */
    private const val TAG = "h"

    /**
     * Returns the object itself, so code that goes through instance reaches the same single object
     * as direct access.
     */
    val instance get() = this

    // Device makes that get special handling
    private fun getXiaomiMakes(): ArrayList<String> = arrayListOf("xiaomi")

    // Method to send Notification Click event
    private fun sendNotificationClickEvent(context: Context, deepLink: String?, customPayload: HashMap<String, Any>?) {

        // setPackage makes the broadcast explicit, so only components in this app's own package
        // can receive it.
        val notificationClickEvent = Intent("com.smartech.EVENT_PN_INBOX_CLICK")
        notificationClickEvent.setPackage(context.packageName)

        // Null arguments are left out of the bundle, not stored as null; the payload map is sent
        // as a JSON string.
        val bundle = Bundle().apply {
            if (deepLink != null)
                putString("clickDeepLinkPath", deepLink)
            if (customPayload != null)
                putString("clickCustomPayload", JSONObject(customPayload).toString())
        }

        notificationClickEvent.putExtras(bundle)
        context.sendBroadcast(notificationClickEvent)

        // The listener gets the same intent that was broadcast, so both paths see identical
        // extras; if no listener is registered, only the broadcast happens.
        val smtNotificationClickListener = SmartPush.getInstance(WeakReference(context)).getSMTNotificationClickListener()

        smtNotificationClickListener?.onNotificationClick(notificationClickEvent)
    }

    /**
     * Method called to Launch the apps primary activity
     */
    private fun launchAppFromNotification(context: Context, deepLink: String?, customPayload: HashMap<String, Any>?) {

        val launchIntent = context.packageManager?.getLaunchIntentForPackage(context.packageName)

        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // removes any existing task so the launcher activity becomes the root.
        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Uses the same extra keys as sendNotificationClickEvent, so the app reads a click the
        // same way whether it was running or launched.
        val bundle = Bundle().apply {
            if (deepLink != null)
                putString("clickDeepLinkPath", deepLink)
            if (customPayload != null)
                putString("clickCustomPayload", JSONObject(customPayload).toString())
        }

        launchIntent?.putExtras(bundle)

        context.startActivity(launchIntent)
    }

    /**
     * From API 31, we need to specify if the pending intent are mutable or not
     */
    fun addImmutableFlag(flag: Int) : Int {
        // Android 12 (API 31) requires PendingIntents to declare mutability; for example,
        // FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE on 31+ and is returned
        // unchanged below.
        return if(Build.VERSION.SDK_INT>=31) {
            PendingIntent.FLAG_IMMUTABLE or flag
        }
        else {
            flag
        }
    }

    /**
     * Resolve the notification ID stored for the given PN id, or generate a new one
     */
    fun resolveNotificationId(context: Context, pnId: String?) : Int {

        return if(pnId != null){

            // A stored value of 0 is taken to mean that no ID exists for this PN id.
            var notificationId = PushDataFacade.getInstance(WeakReference(context)).getNotificationId(pnId)

            if(notificationId == 0) {
                // The new random ID is only returned, not stored here, so a second call for the
                // same pnId can return a different ID.
                notificationId = generateNotificationId()
            }else {
                SMTLogger.d("Notification ID ", notificationId.toString())
            }
            notificationId
        }else {
            // With no pnId there is nothing to look up, so a fresh random ID is always used.
            generateNotificationId()
        }
    }

    /**
     * Create the collapsed remote view
     */
    fun createCollapsedRemoteViews(notificationOptions: SMTNotificationOptions, packageName: String, title: String, message: String): RemoteViews? {

        var remoteViews: RemoteViews? = null

        try {

            // remoteViews is assigned before the setters run, so an exception thrown later still
            // returns a partly filled view; null is returned only if construction itself fails.
            remoteViews = RemoteViews(packageName, R.layout.notification_collapsed_layout)
            remoteViews.setTextViewText(R.id.content_title, parseHtml(title))
            remoteViews.setTextViewText(R.id.content_text, parseHtml(message))

            //refer brand logo from app level config
            var brandLogoId = notificationOptions.brandLogoId
            // The logo is shown only for a positive resource ID; with 0 or less, the view keeps
            // whatever visibility the layout declares.
            if (brandLogoId > 0) {
                remoteViews.setImageViewResource(R.id.collapsed_icon_brand_logo, brandLogoId)
                remoteViews.setViewVisibility(R.id.collapsed_icon_brand_logo, View.VISIBLE)
            }
        } catch (e: Exception) {
            SMTLogger.i("SMTPNUtility", "Error in creating expandable notification.")
        }

        return remoteViews
    }

    /**
     * Generate a random notification ID
     */
    fun generateNotificationId() : Int {
        // Gives a value from 0 to 99999 inclusive, with no check against IDs already in use.
        return Random().nextInt(100000)
    }

    /**
     * Cancel the posted notification
     */
    fun cancelNotification(context: Context?, notificationId: Int) {
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling an ID that is not currently shown has no effect.
        notificationManager.cancel(notificationId)
    }

    /**
     * Cancel the notification unless sticky is enabled in the extras
     */
    fun cancelNotificationUnlessSticky(context: Context?, notificationId: Int, intentExtras: Bundle) {

        val stickyEnabled = if(intentExtras.containsKey("stickyEnabled")) {
            intentExtras.getBoolean("stickyEnabled")
        }
        else {
            false
        }

        // The condition comes down to "cancel unless stickyEnabled is true": a missing key or
        // false cancels, and true leaves the notification shown.
        if (!intentExtras.containsKey("stickyEnabled") || (intentExtras.containsKey("stickyEnabled") && !stickyEnabled)) {
            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }
    }

    /**
     * Track the dismissal and let the notification type handle it
     */
    fun handleNotificationDismissed(context: Context?, intentExtras: Bundle) {

        // Without the parcel, tracking is skipped but the event is still dispatched below.
        if (intentExtras.containsKey("notificationParcel")) {

            val notificationData = intentExtras.get("notificationParcel")

            // Any parcel that is not SMTNotificationData is treated as CarouselSetUp, and the same
            // four fields are read from whichever type arrived.
            val isScheduledPush: Int = if (notificationData is SMTNotificationData) {
                notificationData.mIsScheduledPN
            } else {
                (notificationData as CarouselSetUp).getScheduledPN()
            }

            val trackId: String? = if (notificationData is SMTNotificationData) {
                (notificationData as SMTNotificationData).mTrid
            } else {
                (notificationData as CarouselSetUp).getTrid()
            }

            val source: Int = if (notificationData is SMTNotificationData) {
                (notificationData as SMTNotificationData).mSource
            } else {
                (notificationData as CarouselSetUp).getSource()
            }

            val pnMeta = if (notificationData is SMTNotificationData) {
                (notificationData as SMTNotificationData).mPNMeta
            } else {
                (notificationData as CarouselSetUp).getPnMeta()
            }

            // Tracking happens only with a non-null context; trackId must be non-null at this
            // point.
            context?.let {
                EventTracker.getInstance(it).trackNotificationDismissed(trackId!!, pnMeta, source, isScheduledPush)
            }
        }

        // Runs after tracking and whether or not the parcel key was present.
        dispatchNotificationEvent(context, intentExtras, "com.smartech.EVENT_PN_DISMISSED")
    }

    /**
     * Send a local broadcast with the given extras
     */
    fun sendLocalBroadcast(context: Context, bundle: Bundle, action: String) {
        val intent = Intent(action)
        intent.putExtras(bundle)
        // LocalBroadcastManager delivers only to receivers registered with it in this process, not
        // to system-wide receivers.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
    }


    /**
     * Save the app-levels notification options into preferences
     */
    fun saveNotificationOptions(context: Context, notificationOptions: SMTNotificationOptions?) {

        // A null argument saves the defaults built from the context.
        val options = notificationOptions ?: SMTNotificationOptions(context)

        val optionsJson = JSONObject(
            HashMap<String, Any?>().apply {
                put("largeIconId", options.largeIconId)
                put("smallIconId", options.smallIconId)
                put("smallIconTransparentId", options.smallIconTransparentId)
                put("placeHolderIcon", options.placeHolderIcon)
                put("transBgColor", options.transparentIconBgColor)
                put("brandLogoId", options.brandLogoId)
            }
        ).toString()

        SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            .setString("notification_options", optionsJson)
    }

    /**
     * Check for if we are able to do tracking
     */
    fun isTracingAllowed(context: Context): Boolean {
        // Tracking needs both conditions: the opt flag, which counts as true when it was never
        // set, and the panel and SDK active check.
        return  SMTPreferenceHelper.getAppPreferenceInstance(
            context, null).getBoolean("opt_in_out_tracing", true) && SMTCommonUtility.checkPanelAndSDKActiveStatus(context)
    }

    /**
     * Check whether the device make needs special handling
     */
    fun isSpecialMake(make: String) : Boolean {
        // Uses exact, case-sensitive equality, so "xiaomi" matches but "Xiaomi" does not.
        return getXiaomiMakes().contains(make)
    }

    /**
     * Loads previously saved notification options from preferences.
     * If no options are saved, creates and saves default options.
     *
     * @param context Context used to access the preferences
     * @return SMTNotificationOptions instance populated with saved or default values
     */
    fun loadNotificationOptions(context: Context): SMTNotificationOptions {

        // Get saved notification options JSON string from preferences
        val notificationOptionsJson =
            SMTPreferenceHelper.getAppPreferenceInstance(context, null).getString("notification_options")

        // Starts from context-based defaults, so any field that is not overwritten below keeps its
        // default.
        val options = SMTNotificationOptions(context)

        // An empty stored string counts as nothing saved; the defaults are then written, so the
        // next load takes the parse path.
        if (notificationOptionsJson.isEmpty()) {

            // If no options are saved, create and save default options
            saveNotificationOptions(context, options)
        } else {

            try {

                val jsonObject = JSONObject(notificationOptionsJson)

                // getInt throws if the key is missing; because this is the first read, the catch
                // then leaves every field at its default.
                options.smallIconId = jsonObject.getInt("smallIconId")

                // Use optInt for optional fields with default fallback
                options.smallIconTransparentId = jsonObject.optInt("smallIconTransparentId")
                // optInt gives 0 and optString gives an empty string for missing keys, so an
                // absent key replaces the default with 0 or "".
                options.largeIconId = jsonObject.optInt("largeIconId")
                options.placeHolderIcon = jsonObject.optInt("placeHolderIcon")
                options.transparentIconBgColor = jsonObject.optString("transBgColor")
                options.brandLogoId = jsonObject.optInt("brandLogoId")
            } catch (e: Exception) {

                // Log error if JSON parsing fails
                SMTLogger.e(TAG, e.message.toString())
            }
        }

        return options
    }

    /**
     * Method to parse HTML and return a Spanned instance.
     */
    fun parseHtml(content: String?): Spanned {
        // API 24 and up use the compact mode, which separates block elements with single line
        // breaks; older releases use the deprecated single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(content)
        }
    }


    /**
     * Cancel the notification whose ID is in the extras, unless sticky is enabled
     */
    fun cancelNotificationFromExtras(context: Context?, extras: Bundle) {

        val stickyEnabled = if(extras.containsKey("stickyEnabled")) {
            extras.getBoolean("stickyEnabled")
        }
        else {
            false
        }

        // Same sticky rule as cancelNotificationUnlessSticky: cancel unless stickyEnabled is true.
        if (!extras.containsKey("stickyEnabled") || (extras.containsKey("stickyEnabled") && !stickyEnabled)) {
            val notificationData =
                extras.getParcelable<SMTNotificationData>("notificationParcel")
            // The ID is taken from the SMTNotificationData parcel first, then from the carousel
            // parcel; for example, no parcel with an ID at all gives -1.
            val notificationId: Int = notificationData?.notificationId ?: (
                    extras.getParcelable<CarouselSetUp>(
                        "com.pritanor.android.CAROUSEL_SET_UP_KEY"
                    )?.getNotificationId()
                        ?: -1)
            // -1 means no ID was found, so nothing is cancelled.
            if (notificationId != -1) {
                val notificationManager =
                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            }
        }
    }

    /**
     * Broadcast the event and let the notification type handle it
     */
    fun dispatchNotificationEvent(context: Context?, intentExtras: Bundle, action: String) {
        // With a null context, neither the broadcast nor any handler runs.
        context?.let {
            // The broadcast always goes out first; a type-specific handler runs after it, if one
            // matches.
            NotificationUtils.sendLocalBroadcast(it, intentExtras, action)
            // "type" is compared by equality against each notification type's value; an unknown or
            // missing type gets only the broadcast.
            val type = intentExtras.get("type")
            if (type == SMTNotificationType.AUDIO.type) {
                AudioNotification.getInstance().dismissFromBundle(it, intentExtras)
            } else if (type == SMTNotificationType.BIG_IMAGE.type) {
                BigImageNotificationBuilder().onNotificationDeleted(
                    it,
                    intentExtras
                )
            } else if (type == SMTNotificationType.SIMPLE.type) {
                SimpleNotification().onSimpleExtras(it, intentExtras)
            } else if (type == SMTNotificationType.CAROUSEL_LANDSCAPE.type) {
                CarouselLandscapeNotification(WeakReference(it)).restoreSetUp(it, intentExtras)
            } else if (type == SMTNotificationType.CAROUSEL_PORTRAIT.type) {
                CarouselPortraitNotifier(WeakReference(it)).restoreFromExtras(
                    it,
                    intentExtras
                )
            } else if (type == SMTNotificationType.GIF.type) {
                SMTRichGifPNGenerator.getInstance(WeakReference(it)).handleNotificationDismiss(it, intentExtras)
            }
        }
    }

    /**
     * Deliver the click to the app in foreground, or launch the app
     */
    fun handleNotificationClick(context: Context, deepLinkPath: String?, customPayload: HashMap<String, Any>?) {
        // A running foreground app gets the click in place; otherwise the app is launched with the
        // same data.
        if (SMTActivityLifecycleCallback.getInstance().isAppInForeground)
            sendNotificationClickEvent(context, deepLinkPath, customPayload)
        else {
            // The flag is written before the launch starts.
            SMTPreferenceHelper.getAppPreferenceInstance(context, null).setBoolean("is_launched_from_notification", true)
            launchAppFromNotification(context, deepLinkPath, customPayload)
        }
    }

    /**
     * Pass a clicked carousel item to the matching carousel type
     */
    fun handleCarouselClick(context: Context, intentExtras: Bundle) {
        // getInt returns 0 when the key is absent, and only positive numbers are handled, so a
        // missing or zero action does nothing.
        val actionNumber = intentExtras.getInt("carouselItemClicked")
        val carouselSetUp =
            intentExtras.getParcelable<Parcelable>("com.pritanor.android.CAROUSEL_SET_UP_KEY") as CarouselSetUp

        val type = intentExtras.getString("type")
        // Any type other than portrait, including a missing type, goes to the landscape carousel.
        if (actionNumber > 0) {
            if (type == SMTNotificationType.CAROUSEL_PORTRAIT.type) {
                CarouselPortraitNotifier(WeakReference(context)).handleAction(
                    actionNumber,
                    carouselSetUp
                )
            } else {
                CarouselLandscapeNotification(WeakReference(context)).handleAction(
                    actionNumber,
                    carouselSetUp
                )
            }
        }
    }
}

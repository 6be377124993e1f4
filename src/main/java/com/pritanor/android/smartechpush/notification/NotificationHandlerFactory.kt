/*
 * Picks the object that renders a notification from its type string and returns it as Any, so
 * callers must cast to the concrete type. Carousel and GIF handlers receive the context wrapped in
 * a WeakReference. GIF and audio handlers come from their getInstance methods, big-image and
 * simple ones are built new, and any unmatched type falls back to SimpleNotification.
 */
package com.pritanor.android.smartechpush.notification

import android.content.Context
import com.pritanor.android.notification.SMTNotificationType
import com.pritanor.android.smartechpush.notification.audio.AudioNotification
import com.pritanor.android.smartechpush.notification.carousel.CarouselLandscapeNotification
import com.pritanor.android.smartechpush.notification.carousel.CarouselPortraitNotifier
import com.pritanor.android.smartechpush.notification.gif.SMTRichGifPNGenerator
import java.lang.ref.WeakReference

class NotificationHandlerFactory {

    /**
     * Each branch compares with exact string equality against an SMTNotificationType type value,
     * so a type differing only in case or whitespace ends in the else branch.
     */
    fun createNotificationHandler(type: String, context: Context): Any {
        return when {
            type == SMTNotificationType.CAROUSEL_LANDSCAPE.type -> {
                CarouselLandscapeNotification(WeakReference(context))
            }
            type == SMTNotificationType.CAROUSEL_PORTRAIT.type -> {
                CarouselPortraitNotifier(WeakReference(context))
            }
            type == SMTNotificationType.GIF.type -> {
                SMTRichGifPNGenerator.getInstance(WeakReference(context))
            }
            type == SMTNotificationType.AUDIO.type -> {
                AudioNotification.getInstance()
            }
            type == SMTNotificationType.BIG_IMAGE.type -> {
                BigImageNotificationBuilder()
            }
            else -> SimpleNotification()
        }
    }
}

package com.pritanor.android.smartechpush.notification.gif

import android.content.Context
import android.os.Bundle
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.smartechpush.notification.BigImageNotificationBuilder
import java.lang.ref.WeakReference

/**
 * GIF pushes: the GIF is downloaded and shown in the rich image layout, which draws its first
 * frame; dismissing the push deletes the file.
 */
class SMTRichGifPNGenerator private constructor() {

    companion object {
        private val instance = SMTRichGifPNGenerator()

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: WeakReference<Context>): SMTRichGifPNGenerator = instance
    }

    fun showGifNotification(context: Context, notification: SMTNotificationData, source: Int) {
        BigImageNotificationBuilder().displayNotification(context, notification, source)
    }

    fun handleNotificationDismiss(context: Context, extras: Bundle) {
        BigImageNotificationBuilder().onNotificationDeleted(context, extras)
    }
}

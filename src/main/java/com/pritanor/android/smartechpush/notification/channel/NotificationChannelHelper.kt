package com.pritanor.android.smartechpush.notification.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import java.lang.ref.WeakReference

/**
 * Notification channels (Android O and later): a push goes to the channel its payload names when
 * the app has created it, else to the SDK's default channel.
 */
class NotificationChannelHelper private constructor(private val context: Context) {

    companion object {
        private const val defaultChannelId = "smt_default_channel"

        fun getInstance(context: WeakReference<Context>): NotificationChannelHelper =
            NotificationChannelHelper(context.get()!!.applicationContext)
    }

    fun resolveChannelId(channelId: String): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return channelId
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (channelId.isNotEmpty() && manager.getNotificationChannel(channelId) != null) return channelId
        if (manager.getNotificationChannel(defaultChannelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(defaultChannelId, "Notifications", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        return defaultChannelId
    }

    /** The app's raw sound of that name, or the default notification sound. */
    fun getSoundUri(soundFile: String): Uri? {
        val name = soundFile.substringBeforeLast('.')
        val resId = if (name.isEmpty()) 0 else context.resources.getIdentifier(name, "raw", context.packageName)
        return if (resId == 0) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        else Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
    }
}

/*
 * enqueueService and onStartCommand meet only through the intent: everything the alarm later needs
 * rides in its extras. The service holds no state of its own. Each start runs its work on the pool
 * and then stops itself by its own start id.
 */
package com.pritanor.android.smartechpush.notification.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.smartechpush.notification.NotificationHandlerFactory
import com.pritanor.android.smartechpush.notification.NotificationUtils
import com.pritanor.android.smartechpush.notification.PushNotificationHandler
import com.pritanor.android.utility.SMTCommonUtility

/**
 * Scheduled and snoozed pushes: enqueueService sets an alarm for the push's scheduled date (UTC),
 * and when it fires this service hands the stored payload to PushNotificationHandler on the SDK's
 * pool, which shows it.
 */
class SMTAlarmService : Service() {

    companion object {
        fun enqueueService(context: Context, intent: Intent) {
            val data = intent.getParcelableExtra<SMTNotificationData>("notif_data") ?: return
            // A missing or unreadable date gives 0, a time already past, and AlarmManager fires
            // past alarms at once.
            val time = SMTCommonUtility.getUtcTimeStamp(data.mScheduledDate ?: "")
            // The caller's extras are copied whole, so whatever onStartCommand reads later, such
            // as payload, must already be in the caller's intent.
            val alarmIntent = Intent(context, SMTAlarmService::class.java).putExtras(intent)
            // The request code is the trid's hash. Scheduling the same trid again matches this
            // PendingIntent, updates its extras and replaces its alarm.
            val pendingIntent = PendingIntent.getService(context, data.mTrid.hashCode(), alarmIntent,
                NotificationUtils.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data = intent?.getParcelableExtra<SMTNotificationData>("notif_data")
        val payload = intent?.getStringExtra("payload")
        // Without both values there is nothing to show, so this start ends at once.
        if (data == null || payload == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val snoozed = intent.getBooleanExtra("is_notification_snoozed", false)
        SMTThreadPoolManager.getIntance().execute {
            PushNotificationHandler(NotificationHandlerFactory()).processNotification(this, payload, data.mSource, snoozed)
            // stopSelf(startId) stops the service only if no later start has arrived, so an alarm
            // firing meanwhile keeps it running.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

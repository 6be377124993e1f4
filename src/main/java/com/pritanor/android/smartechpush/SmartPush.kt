package com.pritanor.android.smartechpush

import android.app.Application
import android.content.Context
import android.content.Intent
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.preference.SMTPreferenceHelper
import java.lang.ref.WeakReference

/** Told of a click on a push while the app is in the foreground. */
interface SMTNotificationClickListener {
    fun onNotificationClick(intent: Intent)
}

/** Gets each push payload instead of the SDK showing it. */
interface SMTNotificationListener {
    fun getSmartechNotifications(payload: String, source: Int)
}

/**
 * The push SDK's entry for the host app: get it once at start (Application.onCreate), so the SDK
 * can tell whether the app is in the foreground, and set the listeners here.
 */
class SmartPush private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: SmartPush? = null

        fun getInstance(context: WeakReference<Context>): SmartPush =
            instance ?: synchronized(SmartPush::class.java) {
                instance ?: SmartPush(context.get()!!.applicationContext).also { instance = it }
            }
    }

    private val preferences = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
    private var clickListener: SMTNotificationClickListener? = null
    private var notificationListener: SMTNotificationListener? = null

    init {
        (context as? Application)?.registerActivityLifecycleCallbacks(SMTActivityLifecycleCallback.getInstance())
    }

    fun getSMTNotificationClickListener(): SMTNotificationClickListener? = clickListener

    fun setSMTNotificationClickListener(listener: SMTNotificationClickListener?) {
        clickListener = listener
    }

    fun getSMTNotificationListener(): SMTNotificationListener? = notificationListener

    /** With a listener set, payloads go to it and are not shown. */
    fun setSMTNotificationListener(listener: SMTNotificationListener?) {
        notificationListener = listener
        preferences.setInt("is_notification_listener_enabled", if (listener != null) 1 else 0)
    }
}

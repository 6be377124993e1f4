/*
 * Shows the app inbox full screen by asking SmartechAppInbox to place it into this activity's
 * content container.
 */
package com.pritanor.android.smartechappinbox.views.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.pritanor.android.smartechappinbox.SmartechAppInbox
import java.lang.ref.WeakReference

/**
 * The full-screen inbox that SmartechAppInbox.displayAppInbox(context) opens; back navigation
 * stays with the activity.
 */
class SMTInboxActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on the first creation; when the activity is recreated with saved state,
        // displayAppInbox is not called again.
        if (savedInstanceState == null) {
            // Passes the application context to the singleton, so it keeps no reference to this
            // activity.
            SmartechAppInbox.getInstance(WeakReference(applicationContext))
                .displayAppInbox(this, android.R.id.content)
        }
    }
}

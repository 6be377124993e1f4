/*
 * Base row view for one inbox message: subclasses bind the data, and this class handles taps,
 * action buttons and the read-state background. A tap or button opens a deep link, either by
 * broadcasting to the running app or by relaunching it, and then records a click event.
 * mNotificationData must be set, by setData or a subclass, before any other method here runs,
 * because each one reads it.
 */
package app.inbox.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.inbox.event.InboxEventRecorder
import app.inbox.paging.InboxNotificationHandler
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.network.model.SMTActionButton
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import org.json.JSONObject

abstract class InboxItemView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    lateinit var mNotificationData: SMTInboxMessageData

    internal lateinit var mBaseNotificationData: SMTNotificationData

    fun openDeepLink(deepLinkPath: String?) {
        // Status is marked as clicked here; the click event below reports trid_original.
        mNotificationData.smtPayload.status = "clicked"
        // The status is no longer "delivered", so the row switches to the white background at
        // once.
        updateBackground()

        // A null link becomes empty and is only logged, but the click event at the end is still
        // recorded with the raw value.
        val path = deepLinkPath ?: ""
        var customPayload = mNotificationData.smtCustomPayload

        if (TextUtils.isEmpty(path)) {
            SMTLogger.i(
                InboxNotificationHandler.TAG,
                "Deeplink is empty."
            )
        } else {
            // When the app is in front, an explicit broadcast to this package carries the link and
            // payload, so no activity is restarted.
            if (SMTActivityLifecycleCallback.getInstance().isAppInForeground()) {
                val intent = Intent()
                intent.action = "com.smartech.EVENT_PN_INBOX_CLICK"
                intent.setPackage(context.packageName)
                val bundle = Bundle()
                bundle.putString("clickDeepLinkPath", path)
                if (customPayload != null) {
                    // Re-serialising through JSONObject checks the payload; text that is not a
                    // JSON object throws JSONException here.
                    customPayload = JSONObject(customPayload).toString()
                    bundle.putString("clickCustomPayload", customPayload)
                }

                intent.putExtras(bundle)
                context.sendBroadcast(intent)

            } else {
                // When the app is in the background, a stored flag marks the coming launch as from
                // a notification. The launcher activity then restarts in a fresh task with the
                // same extras.
                val smtSDKUtility = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                smtSDKUtility.setBoolean("is_launched_from_notification", true)
                val packageManager = context.packageManager
                var launchIntent: Intent? = null

                if (packageManager != null) {
                    launchIntent = packageManager.getLaunchIntentForPackage(context.packageName)
                }

                if (launchIntent != null) {
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                val bundle = Bundle()
                bundle.putString("clickDeepLinkPath", path)
                if (customPayload != null) {
                    customPayload = JSONObject(customPayload).toString()
                    bundle.putString("clickCustomPayload", customPayload)
                }

                if (launchIntent != null) {
                    launchIntent.putExtras(bundle)
                }

                context.startActivity(launchIntent)
            }
        }

        val recorder = InboxEventRecorder.getInstance(this.context)
        // Reports event code 3 with trid_original and the link as received, whether or not
        // anything was opened.
        recorder.recordInboxEvent(mNotificationData.smtPayload.trid_original, deepLinkPath, 3)
    }

    /**
     * A tap on the row itself opens the message's own deeplink.
     */
    fun handleButtonClick(source: String) {
        openDeepLink(mNotificationData.smtPayload.deeplink)
    }

    fun setData(notification: SMTInboxMessageData) {
        mNotificationData = notification
    }

    abstract fun setNotificationData(notification: SMTInboxMessageData)

    fun updateActionButtons() {
        // GONE hides the container when no button qualifies. INVISIBLE on the three slots keeps
        // their space, and unused slots stay blank.
        var visibility = View.GONE

        if (mNotificationData.smtPayload.actionButton.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tv_action_btn_left).visibility = View.INVISIBLE
            findViewById<AppCompatTextView>(R.id.tv_action_btn_middle).visibility = View.INVISIBLE
            findViewById<AppCompatTextView>(R.id.tv_action_btn_right).visibility = View.INVISIBLE

            // Only action types 1 and 2 get a button; at most three are shown.
            var buttonIndex = DEFAULT_INDEX
            for (actionButton in mNotificationData.smtPayload.actionButton) {
                if (actionButton.aTyp == 2 ||
                    actionButton.aTyp == 1
                ) {
                    // The index rises before the slot is chosen. For example, types [1,3,2,1,2]
                    // fill left, middle and right, and the fifth entry, at index 4, hits continue.
                    buttonIndex++
                    val id = when (buttonIndex) {
                        1 -> R.id.tv_action_btn_left
                        2 -> R.id.tv_action_btn_middle
                        3 -> R.id.tv_action_btn_right
                        else -> continue
                    }
                    setupActionButton(id, actionButton)
                }

            }
            // The container is shown when at least one qualifying button was found, even if only
            // the first three got slots.
            findViewById<LinearLayout>(R.id.layout_actionbtn_container).visibility =
                if (buttonIndex == DEFAULT_INDEX) visibility else View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_actionbtn_container).visibility = visibility
        }

    }

    fun setupActionButton(viewid: Int, button: SMTActionButton) {
        // A missing view id is skipped silently.
        findViewById<AppCompatTextView>(viewid)?.let { view ->
            view.text = button.actionName
            view.visibility = View.VISIBLE
            view.setOnClickListener {
                // Type 2 copies its text to the clipboard and opens the deep link only when config_oapp is 1.
                if (button.aTyp == 2) {
                    val clipboard: ClipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData =
                        ClipData.newPlainText("ctxt", button.config_ctxt)
                    clipboard.setPrimaryClip(clip)
                    if (button.config_oapp != 1) return@setOnClickListener
                }
                openDeepLink(button.actionDeeplink)
            }
        }
    }

    fun updateBackground() {
        this.setBackgroundResource(
            if (mNotificationData.smtPayload.status == "delivered") {
                R.drawable.grey_rounded_color
            } else R.drawable.white_rounded_corner
        )
    }

    companion object{
        /**
         * Starting value for the slot counter; slot numbers 1 to 3 follow it.
         */
        const val DEFAULT_INDEX = 0
    }
}

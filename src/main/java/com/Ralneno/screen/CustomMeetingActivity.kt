/*
 * Runs a video meeting from the meeting SDK inside an activity, configured from intent extras.
 * onCreate picks a config by meetingtype: a plain room setup with the custom overlay hidden, or a
 * config that turns off the SDK's bars, shows the clock and fullscreen, sets black and white
 * colors, skips the setup screen and shows the overlay. It then creates the meeting view and
 * registers a listener that refreshes the participant count and shows an end dialog. It also fills
 * in the host's name and avatar. Lifecycle, result and permission callbacks are passed to
 * DyteInstanceManager while its instance exists.
 */
package com.Ralneno.screen

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.Ralneno.R
import com.bumptech.glide.Glide
import com.dyteMobileSdk.DyteInstanceManager
import com.lannenex.DyteMeeting
import com.lannenex.DyteParticipant
import com.lannenex.MeetingConfig

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONObject

class CustomMeetingActivity : AppCompatActivity() {
    /**
     * Request code that onActivityResult matches before it checks the overlay permission.
     */
    private val OVERLAY_PERMISSION_REQ_CODE = 1212
    private val TAG = "CustomMeetingActivity"
    /**
     * Assigned in onCreate before it is registered; onDestroy reads it, so onDestroy depends on
     * onCreate having reached that assignment.
     */
    private lateinit var meetingEventListener: DyteMeeting.MeetingEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_meeting)

        val container = findViewById<LinearLayout>(R.id.meetingContainer)
        // getStringExtra returns null for any missing extra, and these values are passed on
        // unchecked.
        val roomName = intent.getStringExtra("roomName")
        val authToken = intent.getStringExtra("authToken")
        val hostname = intent.getStringExtra("hostname")
        val hostprofile = intent.getStringExtra("hostprofile")
        val meetingtype = intent.getStringExtra("meetingtype")

        // Exact, case-sensitive match: "meeting" takes the plain branch, while any other value,
        // null included, takes the custom-overlay branch.
        if (meetingtype == "meeting") {
            findViewById<RelativeLayout>(R.id.rlOverlay).visibility = View.GONE
            val meetingConfig: MeetingConfig = MeetingConfig()
            meetingConfig.setRoomName(roomName).setAuthToken(authToken)
            DyteMeeting.setup(meetingConfig)
        } else {
            // Other meeting types: hide the SDK controls, skip the setup screen and show the custom overlay
            findViewById<RelativeLayout>(R.id.rlOverlay).visibility = View.VISIBLE

            // Colors are hex strings without a leading '#': black for backgrounds, primary and
            // secondary, and white for primary text.
            val colorJson: JSONObject = JSONObject()
            colorJson.put("videoBackground", "000000")
            colorJson.put("primary", "000000")
            colorJson.put("textPrimary", "FFFFFF")
            colorJson.put("secondary", "000000")

            // Serialized with toString() before it reaches the config, so the SDK receives it as a
            // JSON string.
            val uiConfigJson: JSONObject = JSONObject()
            uiConfigJson.put("controlBar", false)
            uiConfigJson.put("header", false)
            uiConfigJson.put("participantCount", false)
            uiConfigJson.put("clock", true)
            uiConfigJson.put("title", false)
            uiConfigJson.put("fullscreen", true)
            uiConfigJson.put("colors", colorJson)

            val meetingConfig: MeetingConfig = MeetingConfig()
            meetingConfig.setRoomName(roomName).setAuthToken(authToken)
                .setUIconfig(uiConfigJson.toString()).setShowSetupScreen(false)
            DyteMeeting.setup(meetingConfig)
        }

        // The listener and leave button act on the DyteMeeting singleton, not on meetingView
        // itself. The container is not laid out yet, so the screen's size stands for its own. The
        // listener leaves DyteMeeting's static list in onDestroy.
        val meetingView = DyteMeeting.init(this@CustomMeetingActivity, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        meetingEventListener = object : DyteMeeting.MeetingEventListener {
            override fun meetingJoined() {
                // participants may be null; the safe calls then log "null" and set the text to
                // null, which a TextView shows as empty. The other three count callbacks repeat
                // this body.
                val count = DyteMeeting.participants
                Log.d("Count:",count?.size.toString())
                findViewById<TextView>(R.id.count).text = count?.size?.toString()
            }

            override fun disconnect() {
                val count = DyteMeeting.participants
                Log.d("Count:",count?.size.toString())
                findViewById<TextView>(R.id.count).text = count?.size?.toString()
            }

            override fun meetingEnded() {
                // Prevents the dialog from being built on an activity that is already finishing.
                if (!this@CustomMeetingActivity.isFinishing) {
                    this@CustomMeetingActivity.btn_showMessage()
                }
            }

            override fun participantJoin(dyteParticipant: DyteParticipant?) {
                val count = DyteMeeting.participants
                Log.d("Count:",count?.size.toString())
                findViewById<TextView>(R.id.count).text = count?.size?.toString()
            }

            override fun participantLeave(dyteParticipant: DyteParticipant?) {
                val count = DyteMeeting.participants
                Log.d("Count:",count?.size.toString())
                findViewById<TextView>(R.id.count).text = count?.size?.toString()
            }
        }
        DyteMeeting.addEventListener(meetingEventListener)

        findViewById<ImageView>(R.id.leavemeeting).setOnClickListener {
            // This only leaves the room; the activity is finished only by the close button of the
            // dialog shown on meetingEnded.
            DyteMeeting.self.leaveRoom()
        }

        // Added after the listener is registered, so meeting events always find a listener.
        container.addView(meetingView)


        // Loads the host picture from the hostprofile extra, center-cropped into the circular
        // avatar view.
        Glide.with(this).load(hostprofile).centerCrop().into(findViewById<CircleImageView>(R.id.mavatar))
        findViewById<TextView>(R.id.mtxt_title1).text = hostname

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            // Settings.canDrawOverlays exists only from API 23 (M), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this)
            }
        }
        // Each forward to the SDK is guarded because its instance may not exist.
        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.onActivityResult(this, requestCode, resultCode, data)
        }
    }


    override fun onPause() {
        super.onPause()
        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.onHostPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (DyteInstanceManager.instance != null) {
            // The SDK receives no back-button handler here.
            DyteInstanceManager.instance.onHostResume(this, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered first so that no callback touches this activity's views after it is
        // destroyed.
        DyteMeeting.removeEventListener(meetingEventListener)
        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.onHostDestroy(this)
        }
        // Unmounting comes after onHostDestroy; the null check is repeated because onHostDestroy
        // runs in between.
        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.unmountApplication()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (DyteInstanceManager.permissionsHandler != null) {
            // Permission results go to the SDK's handler when one is set, after the default
            // handling.
            DyteInstanceManager.permissionsHandler.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Shows the end-of-meeting dialog. The close button dismisses it and finishes the activity,
     * while back or an outside tap only dismisses it and leaves the activity open.
     */
    fun btn_showMessage() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        // Inflated without a parent, so it uses the dialog's view rather than this layout's root
        // layout params.
        val v = layoutInflater.inflate(R.layout.watch_layout_tips, null)
        val close = v.findViewById<Button>(R.id.closetips)

        builder.setView(v)

        val dialog = builder.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // A transparent window background lets the inflated layout's own shape show; the !! throws
        // if the dialog has no window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        close.setOnClickListener {
            dialog.dismiss()
            finish()
        }

    }
}

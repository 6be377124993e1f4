/*
 * Runs inbox audio as a started service that cannot be bound, so intents are its only controls.
 * Each intent's integer "Action" extra selects an operation on the single InboxAudioPlayer created
 * in onCreate. Play, pause and stop read an SMTInboxMessageData from the "Notification" extra and
 * set its payload trid to "clicked" before handing it to the player. Stop also ends the service,
 * and onDestroy stops playback.
 */
package com.pritanor.android.smartechappinbox.helpers

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.inbox.event.InboxAudioPlayer
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

class SMTInboxAudioPlayerService : Service() {
    private var audioPlayer: InboxAudioPlayer? = null

    /**
     * A null intent, which a sticky service gets when the system restarts it, or an unknown action
     * matches no branch, so the call only returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Action codes: 4 = resume/play, 5 = pause, 6 = stop, 7 = seek
        when (intent?.getIntExtra("Action", 0)) {
            4 -> {
                // The !! throws if the extra is missing, so every play, pause or stop intent must
                // carry the message.
                val messageData: SMTInboxMessageData = intent.getParcelableExtra<SMTInboxMessageData>(
                    "Notification"
                )!!
                messageData.smtPayload.trid = "clicked"
                audioPlayer?.resumeOrPlay(messageData!!)
            }
            6 -> {
                val messageData: SMTInboxMessageData = intent.getParcelableExtra<SMTInboxMessageData>(
                    "Notification"
                )!!
                messageData.smtPayload.trid = "clicked"
                audioPlayer?.stopMessage(messageData)
                stopSelf()
            }
            5 -> {
                val messageData: SMTInboxMessageData = intent.getParcelableExtra<SMTInboxMessageData>(
                    "Notification"
                )!!
                messageData.smtPayload.trid = "clicked"
                audioPlayer?.pauseIfPlaying(messageData)
            }
            7 -> {
                val position = intent.getIntExtra("Progress", 0)
                audioPlayer?.let { player ->
                    player.mediaPlayer?.let {
                        // The seek runs only once the player reports it is prepared; a missing
                        // "Progress" extra seeks to 0.
                        if (player.prepared) {
                            player.mediaPlayer?.seekTo(position)
                        }
                    }
                }
            }
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        if (audioPlayer == null) {
            audioPlayer = InboxAudioPlayer(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        audioPlayer?.stopPlayback()
        stopSelf()
    }

    companion object
}

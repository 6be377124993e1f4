/*
 * onStartCommand is the only entry point, and it keeps a single MediaPlayer. Each start either
 * ends playback or first posts the foreground notification and then plays or pauses that player.
 * play() reuses the player while playingPath matches the parcel's file and rebuilds it otherwise.
 * release() clears the player and the path together.
 */
package com.pritanor.android.smartechpush.notification.audio

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData

/**
 * Plays an audio push's downloaded file in the foreground, under the push's own notification.
 * ACTION_PLAY_PAUSE plays or pauses as the parcel's isPlaying says and re-posts the notification
 * with the matching button; a parcel whose action is ACTION_STOP ends playback and the service.
 */
class SMTMusicService : Service() {

    private val tag = SMTMusicService::class.java.simpleName
    private var player: MediaPlayer? = null
    private var playingPath: String? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val parcel = intent?.getParcelableExtra<SMTNotificationData>("notificationParcel")
        // A missing parcel is handled the same way as ACTION_STOP.
        if (parcel == null || parcel.action == "ACTION_STOP") {
            release()
            stopSelf()
            return START_NOT_STICKY
        }
        // Posted before playback starts, so the service is in the foreground even when playing
        // fails below.
        startForeground(parcel.notificationId, AudioNotification.getInstance().buildAndShow(this, parcel, false))
        try {
            // A null isPlaying counts as pause, and pausing with no player does nothing.
            if (parcel.isPlaying == true) play(parcel) else player?.pause()
        } catch (e: Exception) {
            SMTLogger.e(tag, "Audio cannot play: $e")
            // A file that cannot be read or prepared lands here: the parcel is marked stopped and
            // passed to restartAudio.
            parcel.isPlaying = false
            AudioNotification.getInstance().restartAudio(this, parcel)
        }
        // If the process is killed, the system does not recreate the service with a null intent.
        return START_NOT_STICKY
    }

    private fun play(parcel: SMTNotificationData) {
        // With the same file and an existing player, start() resumes from the paused position. A
        // new file releases the old player first.
        if (player == null || playingPath != parcel.mMediaLocalPath) {
            release()
            player = MediaPlayer().apply {
                player = this
                setDataSource(parcel.mMediaLocalPath)
                // When the track ends, the parcel is marked not playing and the notification is
                // rebuilt.
                setOnCompletionListener {
                    parcel.isPlaying = false
                    AudioNotification.getInstance().buildAndShow(this@SMTMusicService, parcel, true)
                }
                // prepare() is synchronous and throws for an unreadable file; onStartCommand's
                // catch handles that.
                prepare()
            }
            playingPath = parcel.mMediaLocalPath
        }
        player?.start()
    }

    private fun release() {
        player?.release()
        player = null
        playingPath = null
    }

    /**
     * Frees the player's native resources once the service stops.
     */
    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

/*
 * Plays a message's local audio file with MediaPlayer, but only while the app holds audio focus,
 * and reports player state to the UI through local broadcasts. A play request goes from
 * resumeOrPlay to startPlaybackIfFocused, which starts playback, waits for delayed focus, or
 * requests focus and then calls itself again. startPlayback prepares the player asynchronously,
 * and onPrepared calls resumeOrPlay again, which starts the now prepared player. A runnable posted
 * to the handler reports progress every 100 ms while a player exists. mediaPlayer, prepared,
 * currentMessage and the focus flags are shared by all these paths and are reset together in
 * stopPlayback.
 */
package app.inbox.event

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import java.io.IOException

/**
 * Plays one message at a time, told apart by its original trid. Broadcasts are local intents whose
 * action is the message's trid, with "AudioAction" 0 on stop, 1 on resume, 2 on error and 3 for progress.
 */
internal class InboxAudioPlayer(private val context: Context) :
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnSeekCompleteListener,
    AudioManager.OnAudioFocusChangeListener {

    private val tag = InboxAudioPlayer::class.java.simpleName

    /**
     * Reposts itself every 100 ms only while mediaPlayer is non-null, so once stopPlayback nulls
     * the player the loop ends on its next run. Progress is broadcast only while playing, so a
     * paused player keeps the loop running but sends nothing.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // Keeps a reference to the runnable, because inside the player's run block this refers
            // to the MediaPlayer.
            val loop = this
            mediaPlayer?.run {
                // Broadcasts the playback progress.
                if (isPlaying) {
                    val progressRate = currentPosition
                    val maxDuration = duration

                    currentMessage?.let { currentMessage ->
                        val intent = Intent(currentMessage.smtPayload.trid)
                        intent.putExtra("AudioAction", 3)
                        intent.putExtra("AudioProgressRate", progressRate)
                        intent.putExtra("AudioMaxDuration", maxDuration)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }
                }
                handler.postDelayed(loop, 100)
            }
        }
    }

    var mediaPlayer: MediaPlayer? = null
    private var currentMessage: SMTInboxMessageData? = null
    /**
     * Set by onPrepared and cleared on stop, completion and error; pause, resume and stop check it
     * because start, pause and stop are only valid on a prepared player.
     */
    var prepared = false
    private val handler: Handler = Handler()

    /**
     * Assigned only in requestAudioFocus; audioFocusRequest is assigned there only on O and later.
     */
    private lateinit var audioManager: AudioManager
    private lateinit var audioFocusRequest: AudioFocusRequest
    /**
     * Guards writes to the focus flags, which requestAudioFocus and onAudioFocusChange both
     * change.
     */
    private val focusLock = Any()

    /**
     * True after the system answers a focus request with a delayed grant; startPlaybackIfFocused
     * then waits until onAudioFocusChange receives AUDIOFOCUS_GAIN.
     */
    private var focusDelayed: Boolean = false
    private var hasAudioFocus: Boolean = false

    /**
     * Messages are matched by trid_original, while broadcasts are addressed by trid. A different
     * message first stops the current one, which sends a stop broadcast for it. For the same
     * message, a prepared but paused player resumes, an unprepared one is rebuilt, and a message
     * that is already playing is left alone.
     */
    fun resumeOrPlay(notification: SMTInboxMessageData) {
        // This branch also runs while waiting for delayed focus, when a message is set but no
        // player exists; startPlaybackIfFocused then does nothing.
        if (currentMessage == null || mediaPlayer == null) {
            currentMessage = notification
            startPlaybackIfFocused(notification)
            return
        }

        if (currentMessage!!.smtPayload.trid_original != notification.smtPayload.trid_original) {
            stopPlayback()
            currentMessage = notification
            startPlaybackIfFocused(notification)
        } else {
            mediaPlayer?.apply {
                // If it already prepared
                if (prepared && !isPlaying) {
                    start()
                    // Broadcast the resumed state.
                    currentMessage?.let {
                        val intent = Intent(it.smtPayload.trid)
                        intent.putExtra("AudioAction", 1)
                        intent.putExtra("AudioProgressRate", currentPosition)
                        intent.putExtra("AudioMaxDuration", duration)

                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }
                } else if (!prepared) { // not prepared yet
                    // Drops a player that is still preparing and builds a new one. Removing the
                    // pending progress callback before startPlayback reposts it keeps only one
                    // progress loop running.
                    release()
                    handler.removeCallbacks(progressRunnable)
                    startPlayback(currentMessage!!)
                }
            }
        }
    }

    /**
     * Ignores requests for any message other than the current one; no broadcast is sent for a
     * pause.
     */
    fun pauseIfPlaying(notification: SMTInboxMessageData) {
        if (currentMessage == null || currentMessage!!.smtPayload.trid_original != notification.smtPayload.trid_original) { return }

        if (prepared && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
        }
    }

    fun stopMessage(notification: SMTInboxMessageData) {
        if (currentMessage == null || currentMessage!!.smtPayload.trid_original != notification.smtPayload.trid_original) { return }

        stopPlayback()
    }

    /**
     * Returns the player to idle: the player is released, the progress loop is cancelled, focus is
     * abandoned, a stop broadcast is sent and currentMessage is cleared. sendStopAction must run
     * before currentMessage is nulled, because it addresses the broadcast by that message's trid.
     */
    fun stopPlayback() {
        // Stop the player if it is playing, then release it.
        mediaPlayer?.run {
            // stop() is only called on a prepared, playing player; release() is valid in any
            // state.
            if (prepared && isPlaying) {
                stop()
            }
            release()
            mediaPlayer = null
            prepared = false
        }
        handler.removeCallbacks(progressRunnable)
        // Relies on audioManager, and on O and later audioFocusRequest, having been set by
        // requestAudioFocus beforehand.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            audioManager.abandonAudioFocus(this)
        }
        hasAudioFocus = false
        focusDelayed = false
        sendStopAction()
        this.currentMessage = null
    }

    private fun sendStopAction() {
        currentMessage?.let {
            val intent = Intent(it.smtPayload.trid)
            intent.putExtra("AudioAction", 0)

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Takes the message as a parameter so startPlayback can report an error for the message it was
     * given.
     */
    private fun sendErrorAction(currentMessage: SMTInboxMessageData?) {
        currentMessage?.let {
            val intent = Intent(it.smtPayload.trid)
            intent.putExtra("AudioAction", 2)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Creates a new player on each call and stores it in mediaPlayer before configuring it, so the
     * listeners and other methods see this instance. Preparation runs asynchronously: this method
     * only queues it and starts the progress loop, and playback begins when onPrepared calls
     * resumeOrPlay.
     */
    private fun startPlayback(message: SMTInboxMessageData) {
        val mediaPlayer = MediaPlayer().also {
            mediaPlayer = it
            it.setOnCompletionListener(this)
            it.setOnErrorListener(this)
            it.setOnPreparedListener(this)
            it.setOnSeekCompleteListener(this)
        }

        //Reset so that the MediaPlayer is not pointing to another data source
        mediaPlayer.reset()

        // Only Lollipop and later are supported
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //set the audio attributes for the mediaplayer instance
            val audioAttributes = AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
            mediaPlayer.setAudioAttributes(audioAttributes)
        } else {
            TODO("VERSION.SDK_INT < LOLLIPOP")
        }

        try {
            mediaPlayer.setDataSource(message.mMediaLocalPath)
            mediaPlayer.prepareAsync()
            handler.postDelayed(progressRunnable, 100)
        } catch (e: IOException) {
            SMTLogger.e(tag, e.message.toString())
            sendErrorAction(message)
        }
    }

    /**
     * Reached from startPlaybackIfFocused only when neither focus flag is set. A granted request
     * leads to startPlaybackIfFocused, which now starts playback. A delayed grant sets
     * focusDelayed and also reaches startPlaybackIfFocused, which then does nothing until focus
     * arrives. A failed request broadcasts an error and returns.
     */
    private fun requestAudioFocus() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAudioAttributes(audioAttributes)
                setAcceptsDelayedFocusGain(true)
                // Handler() uses the calling thread's looper, so focus changes are delivered on
                // that thread.
                setOnAudioFocusChangeListener(this@InboxAudioPlayer, Handler ())
                build()
            }

            val audioFocusResult = audioManager.requestAudioFocus(audioFocusRequest)
            synchronized(focusLock) {
                hasAudioFocus = when (audioFocusResult) {
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> false
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> true
                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        focusDelayed = true
                        false
                    }
                    else -> false
                }
            }
            if (!hasAudioFocus && !focusDelayed) {
                this.sendErrorAction(currentMessage)
                return
            }
        } else {
            //request audio focus
            val result = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN,
                )

            // Before O, delayed focus is not requested, so only an immediate grant counts.
            hasAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            if (!hasAudioFocus) {
                this.sendErrorAction(currentMessage)
                return
            }
        }
        // currentMessage is set by resumeOrPlay before this path is reached.
        startPlaybackIfFocused(currentMessage!!)
    }

    private fun startPlaybackIfFocused(message: SMTInboxMessageData) {
        if (hasAudioFocus) {
            this.startPlayback(message)
        } else if (focusDelayed) {
            // Do nothing
        } else {
            this.requestAudioFocus()
        }
    }

    /** Reacts to audio focus changes */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // After a delayed grant, this is the postponed start: preparation begins here, and
            // onPrepared starts playback. Otherwise focus is returning after a transient loss or
            // ducking, so a paused player restarts and full volume is restored.
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (focusDelayed) {
                    synchronized(focusLock) {
                        focusDelayed = false
                    }
                    this.startPlayback(currentMessage!!)
                } else if (prepared && mediaPlayer != null) {
                    if (!mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.start()
                    }
                    mediaPlayer!!.setVolume(1.0f, 1.0f)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                focusDelayed = false
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    // Pauses through pauseIfPlaying with the current message, so its trid_original
                    // check always matches.
                    pauseIfPlaying(currentMessage!!)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (mediaPlayer?.isPlaying == true) mediaPlayer?.setVolume(0.1f, 0.1f)
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                focusDelayed = false
                // Permanent loss ends playback through stopMessage, which releases the player and
                // abandons focus.
                stopMessage(currentMessage!!)
                hasAudioFocus = false
                focusDelayed = false
                sendStopAction()
            }
        }
    }

    // MARK: MediaPlayer.OnCompletionListener

    override fun onCompletion(player: MediaPlayer?) {
        // Clearing prepared first makes stopPlayback skip stop() and only release the finished
        // player.
        prepared = false
        this.stopPlayback()
    }

    // MARK: MediaPlayer.OnErrorListener

    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion. Only the three listed codes are logged and broadcast; any other code
        // returns true with no broadcast.
        prepared = false
        val log = when (what) {
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK ->
                "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK "

            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "MEDIA ERROR SERVER DIED "
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "MEDIA ERROR UNKNOWN "
            else -> return true
        }
        SMTLogger.d("SMTInboxAudioPlayerService", "$log$extra")
        sendErrorAction(currentMessage)
        return true
    }

    // MARK: MediaPlayer.OnPreparedListener

    override fun onPrepared(player: MediaPlayer?) {
        prepared = true

        currentMessage?.let {
            // With the same message and a prepared player that is not playing, resumeOrPlay starts
            // playback, so the first start also sends the resume broadcast (action 1).
            this.resumeOrPlay(it)
        }
    }


    override fun onSeekComplete(mp: MediaPlayer) {
        // didn't implement
    }
}

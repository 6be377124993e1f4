/*
 * Drives one MediaPlayer through three states: none (player null), preparing (player set, prepared
 * false) and ready. toggle starts preparing from none, ignores taps while preparing, and pauses or
 * resumes once ready. release returns to none from any state. setAudio, completion and detaching
 * from the window all call release.
 */
package com.Ralneno.screen

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

/**
 * The audio row of a chat message: a play/pause button and a seek bar over a MediaPlayer that
 * streams the URL given to setAudio. The player is made on the first play and released when the
 * view leaves the window.
 */
class VoicePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val playButton = ImageView(context)
    private val seekBar = SeekBar(context)
    private var player: MediaPlayer? = null
    private var audioUrl: String? = null
    private var prepared = false
    /**
     * Moves the seek bar to the play position every 500 ms while posted. The bar's max is the
     * duration in milliseconds, so the bar and currentPosition share units.
     */
    private val progress = object : Runnable {
        override fun run() {
            player?.let { seekBar.progress = it.currentPosition }
            postDelayed(this, 500)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        playButton.setImageResource(android.R.drawable.ic_media_play)
        addView(playButton)
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        playButton.setOnClickListener { toggle() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) {
                // Only user drags seek; the poller's own updates report fromUser false and so
                // never loop back into seekTo.
                if (fromUser) player?.seekTo(value)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun setAudio(url: String) {
        // Ends any player of an earlier URL first, so it never keeps playing under the new one.
        release()
        audioUrl = url
        seekBar.progress = 0
    }

    private fun toggle() {
        val current = player
        when {
            current == null -> audioUrl?.let { start(it) }
            // Taps while preparing are ignored until onPrepared sets prepared, so pause or start
            // is never called on an unprepared player.
            !prepared -> Unit
            current.isPlaying -> {
                current.pause()
                playButton.setImageResource(android.R.drawable.ic_media_play)
            }
            else -> {
                current.start()
                playButton.setImageResource(android.R.drawable.ic_media_pause)
            }
        }
    }

    private fun start(url: String) {
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener {
                prepared = true
                // The duration is in milliseconds, the same unit as currentPosition and seekTo.
                seekBar.max = it.duration
                it.start()
                playButton.setImageResource(android.R.drawable.ic_media_pause)
                post(progress)
            }
            // At the end the player is released, so the next tap builds a new one from audioUrl
            // and plays from the start.
            setOnCompletionListener { release() }
            prepareAsync()
        }
    }

    private fun release() {
        // The poller is stopped before the player goes away, and the button returns to play.
        removeCallbacks(progress)
        player?.release()
        player = null
        prepared = false
        seekBar.progress = 0
        playButton.setImageResource(android.R.drawable.ic_media_play)
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}

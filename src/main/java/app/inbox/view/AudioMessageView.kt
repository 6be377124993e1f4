/*
 * Shows one inbox audio message as a card and mirrors the playback state that an audio player
 * service reports back over local broadcasts. setNotificationData fills the texts and attaches the
 * play/pause, seek and card click listeners. The play/pause listener then calls startPlayback,
 * which registers audioReceiver for this message's trid and sends the message to the service.
 * Broadcasts carrying an AudioAction code drive the icon, the seek bar and the time labels.
 * mIsAudioPlaying is the shared flag that pausePlayback, stopPlayback and resetPlayIcon read and
 * clear, and detaching or hiding the window pauses playback.
 */
package app.inbox.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.inbox.cache.InboxFileCache
import app.inbox.paging.InboxUtility
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.helpers.SMTInboxAudioPlayerService
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

import java.util.concurrent.TimeUnit

internal class AudioMessageView(context: Context, attrs: AttributeSet?) : InboxItemView(context, null) {

    @JvmField
    val tag : String = AudioMessageView::class.java.simpleName
    lateinit var mView: View
    @JvmField var mIsAudioPlaying : Boolean = false

    companion object {
        const val DEFAULT_ACTION = 0
    }

    var mAudioSeekBar: SeekBar? = null
    /**
     * Built in init so it can capture this view; it is registered in startPlayback and removed by
     * stopPlayback, onDetachedFromWindow or the play/pause listener's pause branch.
     */
    val audioReceiver: BroadcastReceiver
    var mediaCache = InboxFileCache(context)

    init {
        // initView must run first: it inflates the layout that mView and mAudioSeekBar point to,
        // and the receiver and every later method read them.
        initView()
        audioReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The filter set in startPlayback already limits actions to this trid, and this
                // check also rejects a null intent. AudioAction 0 stops, 1 marks playing and shows
                // progress, 2 shows an error toast and resets the icon, and 3 only updates
                // progress. Other values are ignored, and a missing extra reads as DEFAULT_ACTION,
                // 0, so it stops playback.
                if (intent?.action == mNotificationData.smtPayload.trid) {
                    if (intent!!.getIntExtra("AudioAction", DEFAULT_ACTION) == 0) {
                        stopPlayback()
                    } else if (intent.getIntExtra("AudioAction", DEFAULT_ACTION) == 1) {
                        mIsAudioPlaying = true
                        mView.findViewById<ImageView>(R.id.play_pause).setImageResource(R.drawable.ic_inbox_pause_black_24dp)
                        updateProgress(intent.getIntExtra("AudioMaxDuration", DEFAULT_ACTION),
                                intent.getIntExtra("AudioProgressRate", DEFAULT_ACTION))
                    } else if (intent.getIntExtra("AudioAction", DEFAULT_ACTION) == 2) {
                        Toast.makeText(this@AudioMessageView.context, resources.getString(R.string.inbox_audio_play_error), Toast.LENGTH_LONG).show()
                        resetPlayIcon()
                    } else if (intent.getIntExtra("AudioAction", DEFAULT_ACTION) == 3) {
                        updateProgress(intent.getIntExtra("AudioMaxDuration", DEFAULT_ACTION),
                                intent.getIntExtra("AudioProgressRate", DEFAULT_ACTION))
                    }
                }
            }
        }
    }


    /**
     * Sets the seek bar range and both time labels from millisecond values; on Android O and above
     * the bar moves with animation.
     */
    private fun updateProgress(maxDuration : Int,progress : Int){
        mAudioSeekBar?.max = maxDuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mView.findViewById<TextView>(R.id.played_time).text = formatDuration(progress)
            mView.findViewById<TextView>(R.id.audio_total_time).text = formatDuration(maxDuration)
            mAudioSeekBar?.setProgress(progress,true)
        } else {
            mView.findViewById<TextView>(R.id.played_time).text = formatDuration(progress)
            mView.findViewById<TextView>(R.id.audio_total_time).text = formatDuration(maxDuration)
            mAudioSeekBar?.progress = progress
        }
    }

    private fun formatDuration(duration: Int): String {
        try {
            // Hours wrap at 24, and minutes and seconds at 60. So 3,725,000 ms gives 1, 2 and 5
            // and prints 1:02:05, 65,000 ms prints 01:05, and 5,000 ms prints 00:05. Zero or
            // negative input falls through to 00:00.
            val hours = TimeUnit.MILLISECONDS.toHours(duration.toLong()).toInt() % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration.toLong()).toInt() % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration.toLong()).toInt() % 60

            return when {
                hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)
                minutes > 0 -> String.format("%02d:%02d", minutes, seconds)
                seconds > 0 -> String.format("00:%02d", seconds)
                else -> "00:00"
            }
        } catch (e: Exception) {
            return "00:00"
        }
    }

    override fun setNotificationData(notification: SMTInboxMessageData) {
        // setData must come first because every line below reads mNotificationData.
        setData(notification)
        mView.findViewById<AppCompatTextView>(R.id.tv_audio_title).text = this.mNotificationData.smtPayload.title
        mView.findViewById<AppCompatTextView>(R.id.tv_timestamp).text = InboxUtility.getTimeAgo(this.mNotificationData.smtPayload.publishedDate)
        mView.findViewById<AppCompatTextView>(R.id.tv_audio_content).text = this.mNotificationData.smtPayload.body

        if (this.mNotificationData.smtPayload.subTitle.isNotEmpty()) {
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.VISIBLE
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = this.mNotificationData.smtPayload.subTitle
        } else {
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.GONE
        }

        mView.findViewById<ImageView>(R.id.play_pause).setOnClickListener(PlayPauseClickListener(this))
        mAudioSeekBar!!.setOnSeekBarChangeListener(ProgressSeekListener(this))
        // The message's own in-progress flag picks between the spinner and the play button, so a
        // card bound while its download runs keeps showing progress.
        if (this.mNotificationData.mIsDownloadInProgress) {
            showLoading()
        } else {
            showPlayButton()
        }

        mView.setOnClickListener(DeeplinkClickListener(this))

        updateBackground()
    }

    fun showPlayButton() {
        mView.findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.play_pause).visibility = View.VISIBLE
    }

    private fun initView() {
        mView = LayoutInflater.from(context).inflate(R.layout.smt_inbox_audio_message_layout, this)
        mAudioSeekBar = mView.findViewById(R.id.seek_bar)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun stopPlayback() {
        // The flag is cleared before pausePlayback, which calls back into stopPlayback only while
        // the flag is set, so the two methods cannot loop into each other.
        if(mIsAudioPlaying) {
            mIsAudioPlaying = false
            pausePlayback()
        }

        // Unregistering ends progress updates for this message; the seek bar and labels are then
        // reset to zero and the play icon restored.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(audioReceiver)
        mIsAudioPlaying = false
        updateProgress(0,0)
        resetPlayIcon()
    }

    fun resetPlayIcon() {
        mIsAudioPlaying = false
        mView.findViewById<ImageView>(R.id.play_pause).setImageResource(R.drawable.ic_inbox_play_arrow_black_24dp)
    }

    fun showLoading() {
        mView.findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.VISIBLE
        mView.findViewById<ImageView>(R.id.play_pause).visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(audioReceiver)
        // A detached card stops listening and pauses if it is playing, so it no longer follows
        // this message's broadcasts.
        pausePlayback()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any state other than VISIBLE, such as INVISIBLE or GONE, pauses playback.
        if (visibility != View.VISIBLE) {
            pausePlayback()
        }
    }

    fun startPlayback() {
        // The receiver is registered, with the trid as its only accepted action, before the
        // service is started, so the service's first broadcast for this message finds it in place.
        LocalBroadcastManager.getInstance(context).registerReceiver(audioReceiver, IntentFilter(mNotificationData.smtPayload.trid))
        val intent = Intent(context, SMTInboxAudioPlayerService::class.java)
        intent.putExtra("Notification", mNotificationData)
        // The message itself travels in the intent under Notification alongside action code 4.
        intent.putExtra("Action", 4)
        context.startService(intent)
    }

    fun pausePlayback() {
        // Only a playing view sends action code 6 to the service; stopPlayback then unregisters
        // the receiver and resets the controls.
        if(mIsAudioPlaying){
            val intent = Intent(context, SMTInboxAudioPlayerService::class.java)
            intent.putExtra("Action", 6)
            intent.putExtra("Notification", mNotificationData)
            context.startService(intent)
            stopPlayback()
        }
    }
}

/*
 * Handles a tap on an audio card's play/pause button. The card's deep link is opened first, and
 * then the listener looks for a cached copy of the audio. Without a local file it either reports a
 * missing media URL or starts one download. With a local file it toggles playback: play goes
 * through AudioMessageView.startPlayback, while pause is sent to the audio player service
 * directly.
 */
package app.inbox.view

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.inbox.media.MediaDownloader
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.helpers.SMTInboxAudioPlayerService

import java.net.MalformedURLException
import java.net.URL

internal class PlayPauseClickListener(private val audioView: AudioMessageView) : View.OnClickListener {

    override fun onClick(v: View?) {

        audioView.openDeepLink(null)

         // A cached file, keyed by the original trid plus "_", fills mMediaLocalPath so no download is needed.
         // A malformed mediaUrl is only logged, and the checks below still run.
         try {
            val prefix: String = audioView.mNotificationData.smtPayload.trid_original + "_"
            val link = URL(audioView.mNotificationData.smtPayload.mediaUrl)
            val filePath = audioView.mediaCache.buildCachePath(link, prefix)
            if (audioView.mediaCache.isCached(filePath)) {
                SMTLogger.i(audioView.tag,"setting from cache")
                audioView.mNotificationData.mMediaLocalPath = filePath
            }
        } catch (e: MalformedURLException) {
            SMTLogger.e(audioView.tag, e.toString())
        }

        // With no local file, an empty mediaUrl ends the tap with a toast and the play button
        // shown again, since there is nothing to download.
        if (audioView.mNotificationData.mMediaLocalPath.isNullOrEmpty()) {
            if (audioView.mNotificationData.smtPayload.mediaUrl.isNullOrEmpty()) {
                SMTLogger.i(audioView.tag, "Couldn't download due to an error in media file")
                audioView.showPlayButton()
                Toast.makeText(
                    audioView.context,
                    audioView.context.getString(R.string.inbox_error_in_media_url),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            SMTLogger.i(audioView.tag, "downloading...")
            audioView.showLoading()
            audioView.mNotificationData.mIsForInbox = true
            // The in-progress flag on the message keeps repeated taps from starting a second
            // download; later taps only keep the spinner showing.
            if (!audioView.mNotificationData.mIsDownloadInProgress) {
                audioView.mNotificationData.mIsDownloadInProgress = true
                MediaDownloader()
                    .download(audioView.context, audioView.mNotificationData, MediaDownloadListener(audioView))
            } else {
                audioView.showLoading()
            }
        } else {
            if (audioView.mIsAudioPlaying) {
                if (audioView.mIsAudioPlaying) {
                    // Pausing sends action code 5 and unregisters the receiver so that no further
                    // progress broadcasts move the seek bar. It then restores the play icon, and
                    // resetPlayIcon also clears mIsAudioPlaying.
                    val intent = Intent(audioView.context, SMTInboxAudioPlayerService::class.java)
                    intent.putExtra("Action", 5)
                    intent.putExtra("Notification", audioView.mNotificationData)
                    audioView.context.startService(intent)
                    LocalBroadcastManager.getInstance(audioView.context).unregisterReceiver(audioView.audioReceiver)
                    audioView.resetPlayIcon()
                }
            } else {
                audioView.startPlayback()
            }
        }
    }
}

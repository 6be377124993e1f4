/*
 * Receives media download results for an AudioMessageView and applies them only if the view still
 * shows the same message, since rows can be rebound while a download runs. A success refreshes the
 * view's data, may start playback and caches the file.
 */
package app.inbox.view

import app.inbox.media.MediaDownloader
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import java.net.URL

internal class MediaDownloadListener(private val mediaView: AudioMessageView) :
    MediaDownloader.DownloadListener {

    override fun onDownloadComplete(notification: SMTInboxMessageData) {

        if (notification.smtPayload.trid == mediaView.mNotificationData.smtPayload.trid) {
            mediaView.mNotificationData.mIsDownloadInProgress = false
            mediaView.showPlayButton()
            // The view's data is replaced only after the flag is cleared on the old object, so the
            // cache step reads mMediaLocalPath from the downloaded copy.
            mediaView.mNotificationData = notification
            if (mediaView.isShown && mediaView.isAttachedToWindow) {
                mediaView.startPlayback()
            } else {
                SMTLogger.e(
                    mediaView.tag,
                    "view isn't in focus so ignoring playback isShown " + mediaView.isShown + " is attached " + mediaView.isAttachedToWindow
                );
            }

            val key =
                notification.smtPayload.trid_original + "_" + mediaView.mediaCache.getFileNameFromUrl(URL(notification.smtPayload.mediaUrl))
            mediaView.mediaCache.cacheFile(mediaView.mNotificationData.mMediaLocalPath, key)
        }

    }

    override fun onDownloadFailed(notification: SMTInboxMessageData) {
        if (notification.smtPayload.trid == mediaView.mNotificationData.smtPayload.trid) {
            mediaView.showPlayButton()
            mediaView.mNotificationData.mIsDownloadInProgress = false
            mediaView.showPlayButton()
        }
    }
}

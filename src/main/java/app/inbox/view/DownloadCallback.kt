package app.inbox.view

import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

import app.inbox.media.MediaDownloader
import app.inbox.view.ImageMessageView.Companion.applyDownloadResult

import java.net.URL

/**
 * Download listener for an ImageMessageView. It writes the result into that widget's message data,
 * progress bar and cache.
 */
class DownloadCallback(private val widget: ImageMessageView) :
    MediaDownloader.DownloadListener {
    /**
     * Called when media download completes with result data.
     *
     * @param data [SMTInboxMessageData] with download metadata and result.
     */
    override fun onDownloadComplete(data: SMTInboxMessageData) {
        // The widget may now show another message, so results for a different trid are ignored.
        if (data.smtPayload.trid == widget.mNotificationData.smtPayload.trid) {
            widget.mNotificationData.mIsDownloadInProgress = false
            widget.hideProgressBar()
            // The data is replaced before applyDownloadResult so that mMediaLocalPath is set for
            // the non-null read.
            widget.mNotificationData = data
            applyDownloadResult(this.widget, true)
            val cacheIdentifier = "${widget.mNotificationData.smtPayload.trid}_"
            val mediaUrl = URL(widget.mNotificationData.smtPayload.mediaUrl)
            val fileName = widget.mediaCache.getFileNameFromUrl(mediaUrl)
            val gifCachePath = "$cacheIdentifier$fileName"
            widget.mediaCache.cacheFile(widget.mNotificationData.mMediaLocalPath, gifCachePath)
        }
    }

    /**
     * Called when media download fails for the specified notification.
     *
     * @param data [SMTInboxMessageData] for which download failed.
     */
    override fun onDownloadFailed(data: SMTInboxMessageData) {
        if (data.smtPayload.trid == widget.mNotificationData.smtPayload.trid) {
            widget.hideProgressBar()
            // Clearing the flag lets a later bind start a new download.
            widget.mNotificationData.mIsDownloadInProgress = false
        }
    }
}

/*
 * Handles download results for one GifMessageView, matching on trid_original rather than trid.
 * Both outcomes clear the in-progress flag, hide the progress bar, adopt the returned message and
 * redraw the GIF. Only success also stores the file in the view's cache.
 */
package app.inbox.view

import app.inbox.media.MediaDownloader
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

import java.net.URL

internal class MediaDownloadListener2(private val mediaView: GifMessageView) : MediaDownloader.DownloadListener {

    override fun onDownloadComplete(notification: SMTInboxMessageData) {

        if (notification.smtPayload.trid_original == mediaView.mNotificationData.smtPayload.trid_original) {
            mediaView.mNotificationData.mIsDownloadInProgress = false
            mediaView.hideProgressBar()
            mediaView.setData(notification)
            mediaView.loadGif(null,true)
            // The prefix, URL and local path are read after setData, so the cache key and stored
            // file come from the downloaded copy of the message.
            val prefix: String = mediaView.mNotificationData.smtPayload.trid_original + "_"
            val link = URL(mediaView.mNotificationData.smtPayload.mediaUrl)

            val cachePath: String? = mediaView.mNotificationData.mMediaLocalPath

            val key = prefix + mediaView.mediaCache.getFileNameFromUrl(link)
            mediaView.mediaCache.cacheFile(cachePath, key)
        }
    }

    override fun onDownloadFailed(notification: SMTInboxMessageData) {
        if (notification.smtPayload.trid_original == mediaView.mNotificationData.smtPayload.trid_original) {
            mediaView.mNotificationData.mIsDownloadInProgress = false
            mediaView.hideProgressBar()
            mediaView.setData(notification)
            mediaView.loadGif(null,true)
        }
    }
}

/*
 * Handles the result of a carousel media download for one CarouselView; results whose trid differs
 * from the view's message are ignored. On success the view takes the downloaded message and stops
 * loading, each carousel image is stored in the view's file cache, and the images are reloaded. On
 * failure only the loading state and the in-progress flag are cleared.
 */
package app.inbox.view

import app.inbox.media.MediaDownloader
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData

import java.net.URL

internal class CarouselDownloadListener(private val carouselView: CarouselView) : MediaDownloader.DownloadListener {

    override fun onDownloadComplete(notification: SMTInboxMessageData) {

        if (notification.smtPayload.trid == carouselView.mNotificationData.smtPayload.trid) {
            carouselView.mNotificationData.mIsDownloadInProgress = false
            carouselView.mNotificationData = notification
            carouselView.hideLoading()

            for (asset in carouselView.mNotificationData.smtPayload.carousel) {
                // Each key is trid_original, an underscore and the file name taken from the image
                // URL, the same scheme the audio play/pause listener uses when it looks files up.
                val prefix: String = carouselView.mNotificationData.smtPayload.trid_original + "_"
                val link = URL(asset.imgUrl)

                val cachePath: String? = asset.mMediaLocalPath

                val key = prefix + carouselView.mediaFileCache.getFileNameFromUrl(link)
                carouselView.mediaFileCache.cacheFile(cachePath, key)
            }

            val pair = carouselView.getCarouselPair(carouselView.mNotificationData)
            pair?.let { carouselView.loadImages(true, it.first, pair.second) }
        }
    }

    override fun onDownloadFailed(notification: SMTInboxMessageData) {
        if (notification.smtPayload.trid == carouselView.mNotificationData.smtPayload.trid) {
            carouselView.hideLoading()
            carouselView.mNotificationData.mIsDownloadInProgress = false
        }
    }
}

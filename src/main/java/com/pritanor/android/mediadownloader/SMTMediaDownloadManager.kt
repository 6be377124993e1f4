package com.pritanor.android.mediadownloader

import android.content.Context
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData
import java.io.File
import java.net.URL

/**
 * Downloads a push's media (mMediaUrl, or the imgUrl of each carousel slide) into the app's cache
 * and records the local paths and the download status (4 done, 3 failed) on the model. It blocks
 * until done, so it runs where pushes are handled, off the main thread; the listener is called on
 * the same thread.
 */
class SMTMediaDownloadManager {

    interface MediaDownloadListener {
        fun onDownloadSuccess(notification: SMTNotificationData)
        fun onDownloadFailed(notification: SMTNotificationData)
    }

    private val tag = SMTMediaDownloadManager::class.java.simpleName

    fun downloadMedia(context: Context, notification: SMTNotificationData, listener: MediaDownloadListener) {
        val carousel = notification.mCarouselList
        val downloaded = if (!carousel.isNullOrEmpty()) {
            carousel.filter { !it.imgUrl.isNullOrEmpty() }.map { item ->
                item.mMediaLocalPath = download(context, item.imgUrl) ?: ""
                item.mDownloadStatus = if (item.mMediaLocalPath.isEmpty()) 3 else 4
                item.mDownloadStatus == 4
            }.all { it }
        } else {
            notification.mMediaLocalPath = download(context, notification.mMediaUrl) ?: ""
            notification.mMediaLocalPath.isNotEmpty()
        }
        notification.mDownloadStatus = if (downloaded) 4 else 3
        if (downloaded) listener.onDownloadSuccess(notification) else listener.onDownloadFailed(notification)
    }

    /** The local path of the downloaded file, or null when there is nothing to fetch or it fails. */
    private fun download(context: Context, url: String?): String? {
        if (url.isNullOrEmpty()) return null
        return try {
            val folder = File(context.cacheDir, "smt_media").apply { mkdirs() }
            val extension = url.substringAfterLast('/').substringAfterLast('.', "")
            val file = File.createTempFile("media_", if (extension.isEmpty()) null else ".$extension", folder)
            try {
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                file.delete()
                throw e
            }
            file.absolutePath
        } catch (e: Exception) {
            SMTLogger.e(tag, "Media download failed: $url $e")
            null
        }
    }
}

/*
 * Downloads the media attached to an inbox message on a background thread and reports the outcome
 * through `listener.downloader`. `doInBackground` chooses how to fetch by payload type: "Image"
 * goes through `MediaStreamFetcher`, and any other type is read over HTTP and written to a file
 * from `MediaFileStore`. A returned path is stored on the message and its status set to 4,
 * otherwise the status stays 3. `onPostExecute` then starts a `MediaPrefetchTask` and calls
 * `onDownloadComplete`, or calls `onDownloadFailed`.
 */
package app.inbox.media

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

@SuppressLint("StaticFieldLeak")
internal class MediaDownloadTask(
    private val contextRef: WeakReference<Context?>,
    private val notification: SMTInboxMessageData,
    private val listener: MediaDownloader.MediaControl
) : AsyncTask<Unit, Unit, SMTInboxMessageData>() {

    override fun doInBackground(vararg p0: Unit?): SMTInboxMessageData? {

        // If the context has been collected, nothing is fetched and the status is left as it was,
        // so `onPostExecute` reports failure unless it was already 4.
        contextRef.get()?.let { context ->

            var fileAbsPath: String? = null


            if (notification.smtPayload.type == "Image") {
                fileAbsPath =
                        MediaStreamFetcher(
                            context,
                            notification.smtPayload.mediaUrl,
                            notification.smtPayload.type,
                    notification.mIsForInbox
                ).fetch()
            } else {
                fileAbsPath =
                        fileAbsPath(
                            context,
                            notification.smtPayload.mediaUrl,
                            notification.smtPayload.type,
                            notification.mIsForInbox
                        )
            }

            // 3: download failed
            notification.mDownloadStatus = 3

            // The status is set to 3 first so that a null path from either fetch path leaves the
            // message marked failed.
            fileAbsPath?.let {
                notification.mMediaLocalPath = it
                // 4: download complete
                notification.mDownloadStatus = 4
            }
        }

        return notification
    }

    override fun onPostExecute(result: SMTInboxMessageData) {
        super.onPostExecute(result)

        // `result` is the same object as `notification`, so this checks the status written in
        // `doInBackground`.
        if (result.mDownloadStatus == 4) {
            listener.downloader.apply {
                notification.mDownloadStatus = 4
                // The prefetch task runs on the shared pool from `SMTThreadPoolManager`, using the
                // downloader's `mContext` rather than `contextRef`.
                MediaPrefetchTask(WeakReference(mContext), notification)
                    .executeOnExecutor(SMTThreadPoolManager.getIntance())
                mMediaDownloadListener.onDownloadComplete(notification)
            }
        } else {
            listener.downloader.apply {
                notification.mDownloadStatus = 3
                mMediaDownloadListener.onDownloadFailed(notification)
            }
        }
    }


    /**
     * Returns the path from `MediaFileStore.write`, or null when `url` is null, no stream is
     * opened, or any step throws, in which case the message is logged.
     */
    private fun fileAbsPath(context: Context, url: String?, mediaType: String, isForInbox: Boolean): String? {

        val inboxTag = InboxConstants::class.java.simpleName
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var fileAbsolutePath: String? = null

        url?.let {
            try {
                val mediaUrl = URL(url)
                connection = mediaUrl.openConnection() as HttpURLConnection
                inputStream = connection?.inputStream

                val mediaFile = MediaFileStore.getFile(context,url,mediaType,isForInbox)

                inputStream?.let {
                    fileAbsolutePath = MediaFileStore.write(it, mediaFile)
                }

            } catch (e: Exception) {
                SMTLogger.e(inboxTag, e.message.toString())

            } finally {

                // Cleanup has its own try so that an error while disconnecting or closing is
                // logged instead of thrown out of the task.
                try {

                    connection?.disconnect()
                    inputStream?.close()

                } catch (e: Exception) {
                    SMTLogger.e(inboxTag, e.message.toString())
                }
            }
        }
        return fileAbsolutePath
    }
}

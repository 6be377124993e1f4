/*
 * Remembers the caller's context and listener in fields, then picks a path by whether the payload
 * has carousel items. A message without a carousel goes to MediaDownloadTask, which is given this
 * downloader wrapped in MediaControl. A carousel message is fetched item by item on the shared
 * pool and answered with one callback.
 */
package app.inbox.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import java.lang.ref.WeakReference

/**
 * Downloads a message's media off the main thread and reports to the listener on the main thread:
 * the payload's media through MediaDownloadTask, or each carousel item's image.
 */
class MediaDownloader {
    var mContext: Context? = null
    lateinit var mMediaDownloadListener: DownloadListener

    fun download(context: Context, data: SMTInboxMessageData, listener: DownloadListener) {
        mContext = context
        mMediaDownloadListener = listener
        if (data.smtPayload.carousel.isEmpty()) {
            MediaDownloadTask(WeakReference(context), data, MediaControl(this))
                .executeOnExecutor(SMTThreadPoolManager.getIntance())
            return
        }
        val mainHandler = Handler(Looper.getMainLooper())
        SMTThreadPoolManager.getIntance().execute {
            data.smtPayload.carousel.forEach {
                // A failed fetch stores "" so every item still has a path. For example, with three
                // images where the second fails, the check below sees one empty path and reports
                // failure for the whole message.
                it.mMediaLocalPath = MediaStreamFetcher(context, it.imgUrl, data.smtPayload.type, data.mIsForInbox).fetch() ?: ""
            }
            mainHandler.post {
                if (data.smtPayload.carousel.all { it.mMediaLocalPath.isNotEmpty() }) listener.onDownloadComplete(data)
                else listener.onDownloadFailed(data)
            }
        }
    }

    class MediaControl(val downloader: MediaDownloader)

    interface DownloadListener {
        fun onDownloadComplete(data: SMTInboxMessageData)

        fun onDownloadFailed(data: SMTInboxMessageData)
    }
}

package app.inbox.media

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
internal class MediaPrefetchTask(
    mContextRef: WeakReference<Context?>,
    private val notification: SMTInboxMessageData
) : AsyncTask<Unit, Unit, Unit>() {

    /**
     * Runs on whichever executor starts it; it has no result and leaves the message's fields
     * unchanged.
     */
    override fun doInBackground(vararg p0: Unit?) {

        if (notification.mIsForInbox) {
            // The status is read, but no further work is done with it
            notification.mDownloadStatus
        }
    }

}

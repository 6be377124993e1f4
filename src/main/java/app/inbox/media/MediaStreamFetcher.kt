package app.inbox.media

import android.content.Context
import com.pritanor.android.logger.SMTLogger
import java.net.URL

/**
 * Fetches one media url into the media store; fetch() returns the local path, or null on failure.
 */
class MediaStreamFetcher(
    private val context: Context,
    private val url: String?,
    private val type: String,
    private val isForInbox: Boolean
) {
    fun fetch(): String? {
        return try {
            url?.let { link ->
                URL(link).openStream().use { MediaFileStore.write(it, MediaFileStore.getFile(context, link, type, isForInbox)) }
            }
        } catch (e: Exception) {
            SMTLogger.e(MediaStreamFetcher::class.java.simpleName, e.toString())
            null
        }
    }
}

/*
 * Singleton helpers for the inbox. They turn a server timestamp into elapsed-time words, build the
 * page query map and convert HTML to styled text. The object also holds one app-wide inbox data
 * object.
 */
package app.inbox.paging

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.pritanor.android.inbox.SMTAppInboxData
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object InboxUtility {

    val TAG = InboxUtility::class.java.simpleName

    /**
     * One mutable instance shared by every caller of this object, so replacing it affects all of
     * them.
     */
    var appInboxData: SMTAppInboxData = SMTAppInboxData()

    fun getTimeAgo(dateTime: String?): String {
        // Null or unparsable input leaves time at 0, and that 0 is still passed to the difference
        // helper.
        var time: Long = 0
        time = try {
            if (dateTime != null) {
                // A new formatter is built on each call. The pattern has no zone, so the text is
                // read as UTC explicitly.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val date = sdf.parse(dateTime)
                date.time
            } else {
                0
            }
        } catch (e: Exception) {
            SMTLogger.e(TAG, e.message.toString())
            0
        }

        val diff = SMTCommonUtility.getDifferenceInWords(time, System.currentTimeMillis())
        return diff
    }

    /**
     * Query parameters of GET v1/appinbox: page size, the stored edge timestamp (-1 for all) and
     * the direction from it ("latest" or "earliest").
     */
    fun getInboxParams(context: WeakReference<Context>, limit: Int, timestamp: Long, direction: String): HashMap<String, String> =
        hashMapOf("limit" to limit.toString(), "timestamp" to timestamp.toString(), "direction" to direction)

    fun parseHtml(html: String?): Spanned {
        // API 24 and up takes the compact flag, while older releases only have the one-argument
        // form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            Html.fromHtml(html);
        }
    }


}

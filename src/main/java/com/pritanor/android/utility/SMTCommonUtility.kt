package com.pritanor.android.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationManagerCompat
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object SMTCommonUtility {

    private const val tag = "SMTCommonUtility"

    private fun utcFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Parses a UTC "yyyy-MM-dd'T'HH:mm:ss" date; throws on another form. */
    fun convertStringToUTCDate(date: String): Date = utcFormat().parse(date)!!

    /** Epoch milliseconds of a UTC "yyyy-MM-dd'T'HH:mm:ss" date, or 0 when it does not parse. */
    fun getUtcTimeStamp(date: String): Long =
        try { convertStringToUTCDate(date).time } catch (e: Exception) { 0L }

    fun loadImageFromLocalStorage(path: String?): Bitmap? =
        if (path.isNullOrEmpty() || !File(path).exists()) null else BitmapFactory.decodeFile(path)

    fun getBitmapFromResId(context: Context, resId: Int): Bitmap? =
        if (resId == 0) null
        else try { BitmapFactory.decodeResource(context.resources, resId) } catch (e: Exception) { null }

    fun deleteFile(path: String) {
        if (path.isNotEmpty()) File(path).delete()
    }

    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** Nested objects and arrays become maps and lists. */
    fun jsonToMap(json: JSONObject): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        json.keys().forEach { key -> map[key] = toPlain(json.get(key)) }
        return map
    }

    private fun toPlain(value: Any): Any = when (value) {
        is JSONObject -> jsonToMap(value)
        is JSONArray -> (0 until value.length()).map { toPlain(value.get(it)) }
        else -> value
    }

    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * The panel and the SDK count as active until the SDK's settings say otherwise
     * ("smt_panel_active", "smt_sdk_active").
     */
    fun checkPanelAndSDKActiveStatus(context: Context): Boolean {
        val preferences = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        return preferences.getBoolean("smt_panel_active", true) && preferences.getBoolean("smt_sdk_active", true)
    }

    /** Records the app's version code when it differs from the one last seen. */
    fun handleAppUpdate(context: Context) {
        val preferences = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        if (preferences.getInt("smt_app_version", -1) != version) {
            SMTLogger.i(tag, "App version is now $version")
            preferences.setInt("smt_app_version", version)
        }
    }

    /**
     * Keeps the link and attribution of the last click ("smt_attribution"), so later events can be
     * credited to it.
     */
    fun updateAttributionParams(context: Context, link: String?, attributes: HashMap<String, String?>? = null) {
        val attribution = JSONObject().put("link", link ?: "")
        attributes?.forEach { (key, value) -> attribution.put(key, value ?: "") }
        SMTPreferenceHelper.getAppPreferenceInstance(context, null).setString("smt_attribution", attribution.toString())
    }

    /** "just now", "5 minutes ago", "3 hours ago", "2 days ago" for the time from `from` to `to`. */
    fun getDifferenceInWords(from: Long, to: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(to - from)
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> "$minutes minute${if (minutes == 1L) "" else "s"} ago"
            minutes < 24 * 60 -> "${minutes / 60} hour${if (minutes / 60 == 1L) "" else "s"} ago"
            else -> "${minutes / (24 * 60)} day${if (minutes / (24 * 60) == 1L) "" else "s"} ago"
        }
    }
}

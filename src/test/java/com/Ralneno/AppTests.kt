package com.Ralneno

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL

/* What the app's tests share: the backend stand-in and its chat, started once for the test run, and the main looper
 * run until a condition holds (Retrofit's replies arrive there). */

fun startBackend() {
    if (System.getProperty("backend.url") != null) return
    System.setProperty("backend.url", Backend.start())
    System.setProperty("chat.url", Backend.chatUrl(System.getProperty("backend.url")))
}

fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** POSTs a JSON body to the backend stand-in, as the user of the token if one is given, and gives the reply. */
fun postToBackend(path: String, body: String, token: String? = null): JsonObject {
    val call = URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection
    call.requestMethod = "POST"
    call.doOutput = true
    call.setRequestProperty("Content-Type", "application/json")
    if (token != null) call.setRequestProperty("x-auth-token", token)
    call.outputStream.write(body.toByteArray())
    return JsonParser.parseString(call.inputStream.reader().readText()).asJsonObject
}

/** The texts a person sees under a view: its visible, non-blank TextViews, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Whether an ImageView comes to show the plain-coloured image that a stand-in serves at a URL (native graphics only). */
fun showsImage(view: ImageView, url: String): Boolean {
    val served = BitmapFactory.decodeStream(URL(url).openStream())
    settle { view.drawable is BitmapDrawable }
    val shown = (view.drawable as? BitmapDrawable)?.bitmap ?: return false
    return shown.getPixel(shown.width / 2, shown.height / 2) == served.getPixel(0, 0)
}

package com.Ralneno.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.R
import com.Ralneno.util.PrefManager
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL

/** The start from the launcher: where Splash sends a signed-out and a signed-in user, and offline. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            if (System.getProperty("backend.url") == null) System.setProperty("backend.url", Backend.start())
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Starts Splash and gives the screen it opens next, started in turn. */
    private fun start(): Activity {
        Robolectric.buildActivity(Splash::class.java).setup()
        var next: Intent? = null
        settle { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedOutUserLandsOnLanding() {
        val landing = start()
        assertTrue(landing is LandingActivity)
        landing.findViewById<View>(R.id.landing_login).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInUserLandsOnHomeWithTheCourseLists() {
        val login = URL(System.getProperty("backend.url") + "user/mobile_login_signup").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.write("""{"email":"demo@example.com","password":"demo123","type":"login","plateform":"android"}""".toByteArray())
        val user = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
        val prefs = PrefManager(app)
        prefs.setUsertoken(user.get("token").asString)
        prefs.setProfile(user.toString())
        prefs.setCapinterest(true)

        val home = start()
        assertTrue(home is HomeScreen)
        val courses = home.findViewById<RecyclerView>(R.id.recycler_courses)
        settle { (courses.adapter?.itemCount ?: 0) > 0 }
        assertTrue(courses.adapter!!.itemCount > 0)
        assertTrue(home.findViewById<RecyclerView>(R.id.recycler_treadingcourses).adapter!!.itemCount > 0)
    }

    @Test
    fun offlineStaysOnSplashWithTheSnackbar() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(texts(splash.window.decorView).contains("No internet connection.."))
    }
}

/*
 * Checks which screen the app's launch activity opens for a signed-out user, for a signed-in user,
 * and with no active network, against a backend started once for the whole class. The start helper
 * builds Splash and takes the intent Splash fires from the application's list of started
 * activities. It then builds that screen with the same intent, so each test inspects the real next
 * screen. The signed-in test writes the login token and profile into PrefManager before Splash is
 * built.
 */
package com.Ralneno.screen

import com.Ralneno.visibleTexts
import com.Ralneno.postToBackend
import com.Ralneno.settle
import com.Ralneno.startBackend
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

/** The start from the launcher: where Splash sends a signed-out and a signed-in user, and offline. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            // JUnit 4 runs @BeforeClass only on a static method, hence the companion object with
            // @JvmStatic, and the one backend then serves every test in the class.
            startBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Starts Splash and gives the screen it opens next, started in turn. */
    private fun start(): Activity {
        Robolectric.buildActivity(Splash::class.java).setup()
        var next: Intent? = null
        // The block stores the next started intent and reports whether there is one, so next!! is
        // non-null once settle returns; nextStartedActivity also removes the intent it returns, so
        // later calls see only intents started after this one.
        settle { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<Activity>
        // Building the target with Splash's own intent gives it whatever extras Splash put there.
        return Robolectric.buildActivity(screen, next).setup().get()
    }


    @Test
    fun signedOutUserLandsOnLanding() {
        val landing = start()
        assertTrue(landing is LandingActivity)
        // start() has already taken Splash's intent, so the next intent taken after this click is
        // the one the login button fires.
        landing.findViewById<View>(R.id.landing_login).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInUserLandsOnHomeWithTheCourseLists() {
        // The login goes through the backend first, so the stored token is one the backend itself
        // issued; token, profile JSON and interest flag are all written before start() builds
        // Splash.
        val user = postToBackend("user/mobile_login_signup",
            """{"email":"demo@example.com","password":"demo123","type":"login","plateform":"android"}""").getAsJsonObject("data")
        val prefs = PrefManager(app)
        prefs.setUsertoken(user.get("token").asString)
        prefs.setProfile(user.toString())
        prefs.setCapinterest(true)

        val home = start()
        assertTrue(home is HomeScreen)
        val courses = home.findViewById<RecyclerView>(R.id.recycler_courses)
        // A missing adapter counts as zero items, so this waits until the course list is filled;
        // the trending list below is checked without waiting and must be filled by then.
        settle { (courses.adapter?.itemCount ?: 0) > 0 }
        assertTrue(courses.adapter!!.itemCount > 0)
        assertTrue(home.findViewById<RecyclerView>(R.id.recycler_treadingcourses).adapter!!.itemCount > 0)
    }

    @Test
    fun offlineStaysOnSplashWithTheSnackbar() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the connectivity service reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Runs the tasks Splash queued on the main thread, so any screen it would start or message
        // it would show has happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(visibleTexts(splash.window.decorView).contains("No internet connection.."))
    }
}

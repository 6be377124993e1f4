/*
 * Drives the live screens through Robolectric against a backend started once for the class. Each
 * test stores a signed-in user's token and profile in PrefManager, builds activities with
 * Robolectric, and reads the intents they start from the application shadow. The helpers share
 * that queue of started intents: next() consumes one intent, and home() clears whatever Splash and
 * HomeScreen queued. Countdown-driven joins are reached by advancing the main looper's clock with
 * idleFor, not by waiting in real time. Tests that expect a join first check that nothing was
 * started before the clock moves.
 */
package com.Ralneno.live

import com.Ralneno.postToBackend
import com.Ralneno.settle
import com.Ralneno.startBackend
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.R
import com.Ralneno.fragment.LiveFragment
import com.Ralneno.fragment.LivePerfromance
import com.Ralneno.screen.CustomMeetingActivity
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.PastVideoPlayActivity
import com.Ralneno.screen.Splash
import com.Ralneno.util.PrefManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration
import java.util.UUID

/** The live tab, live sessions and performances, joining a meeting (Zoom link or token) and past recordings. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            startBackend()
        }
    }

    /**
     * Robolectric's application for the running test; the activities that screens start are read
     * back from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Unwraps the data object of a backend reply; the token is optional so that sign-in calls can
     * be made before any token exists.
     */
    private fun post(path: String, body: String, token: String? = null): JsonObject = postToBackend(path, body, token).getAsJsonObject("data")

    /** Stores the user as LoginActivity does, and gives the token. */
    private fun signIn(user: JsonObject): String {
        // The token is stored on its own and also inside the full profile JSON, so screens that
        // read either one see the same user.
        PrefManager(app).setUsertoken(user.get("token").asString)
        PrefManager(app).setProfile(user.toString())
        return user.get("token").asString
    }

    /**
     * Logs into the fixed demo account, unlike the fresh signup in premiumSessionJoinsTheMeeting,
     * so these tests read that account's sessions.
     */
    private fun demo() = signIn(post("user/mobile_login_signup", """{"email":"demo@example.com","password":"demo123","type":"login"}"""))

    private fun next(): Intent {
        var next: Intent? = null
        // The condition stores each polled intent into next and is true once one exists; the
        // non-null assertion then returns that intent, which is now removed from the queue.
        settle { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /** Splash, as the launcher starts it, then the screen it opens. */
    private fun home(): HomeScreen {
        // Splash is built only for the intent it starts, and HomeScreen is built from that intent
        // so it gets whatever extras Splash put on it.
        Robolectric.buildActivity(Splash::class.java).setup()
        val home = Robolectric.buildActivity(HomeScreen::class.java, next()).setup().get()
        // Drops intents queued while home was set up, so the first intent a test reads afterwards
        // comes from its own clicks.
        shadowOf(app).clearNextStartedActivities()
        return home
    }

    private fun <T : Activity> open(screen: Class<T>): T {
        val activity = Robolectric.buildActivity(screen, Intent(app, screen)).setup().get()
        // Waits for the upcoming list to fill, so any screen passed here must have a
        // recycler_upcoming; a list that stays empty keeps the condition false.
        settle { activity.findViewById<RecyclerView>(R.id.recycler_upcoming).adapter!!.itemCount > 0 }
        return activity
    }

    private fun row(list: RecyclerView, at: Int): View {
        // RecyclerView binds no view holders until it is measured and laid out. The 1000 by 2000
        // box gives room for the rows these tests touch, and findViewHolderForAdapterPosition
        // returns null for a row that was not bound.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun liveTabOpensSessionsAndPerformances() {
        demo()
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_live
        // Idling runs the work that selecting the tab posted, so the live tab's buttons exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.live_sessions).performClick()
        // next() consumes the first click's intent, so the second assertion reads only the intent
        // from the second click.
        assertEquals(LiveFragment::class.java.name, next().component!!.className)
        home.findViewById<View>(R.id.live_performances).performClick()
        assertEquals(LivePerfromance::class.java.name, next().component!!.className)
    }

    @Test
    fun sessionsSplitUpcomingFromPastAndPastRowsPlayTheRecording() {
        demo()
        val live = open(LiveFragment::class.java)
        // The row is fetched before the count is asserted, so the list has already been laid out
        // when its rows are read.
        val upcoming = row(live.findViewById(R.id.recycler_upcoming), 0)
        assertEquals(1, live.findViewById<RecyclerView>(R.id.recycler_upcoming).adapter!!.itemCount)
        assertEquals("Guitar Q&A", upcoming.findViewById<TextView>(R.id.livetxt_type).text)
        assertTrue(upcoming.findViewById<TextView>(R.id.livetxt_time).text.startsWith("Starts"))
        assertEquals(1, live.findViewById<RecyclerView>(R.id.recycler_past).adapter!!.itemCount)
        row(live.findViewById(R.id.recycler_past), 0).performClick()
        // Read without settle because the tap queues the player intent synchronously; it carries
        // the recording URL and title as extras.
        val play = shadowOf(app).nextStartedActivity
        assertEquals(PastVideoPlayActivity::class.java.name, play.component!!.className)
        assertTrue(play.getStringExtra("URL")!!.endsWith("files/rec-m3.mp4"))
        assertEquals("Rhythm drills", play.getStringExtra("Video_Title"))
    }

    @Test
    fun leavingTheSessionsScreenBeforeItsCountdownEndsAsksForNoMeeting() {
        demo()
        // Built through a controller rather than open(), so the test can drive the lifecycle down
        // to destroy.
        val screen = Robolectric.buildActivity(LiveFragment::class.java, Intent(app, LiveFragment::class.java)).setup()
        settle { screen.get().findViewById<RecyclerView>(R.id.recycler_upcoming).adapter!!.itemCount > 0 }
        var asked = 0
        // observeForever also delivers a value the LiveData already holds, so a count of 0 means
        // no token value was posted at all, either before or after observing began.
        screen.get().viewModel.getDyteAuthToken().observeForever { asked++ }
        // The screen is destroyed first and the clock is then advanced 30 minutes, so a countdown
        // that still asked for a token after the screen was gone would raise the count.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        assertEquals(0, asked)
    }

    @Test
    fun sessionJoinsByTokenWhenItsCountdownEndsAndTheMeetingCountsAndEnds() {
        demo()
        open(LiveFragment::class.java)
        // Nothing is started before the clock moves, so the join intent that follows comes from
        // the countdown and not from opening the screen.
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        val join = next()
        assertEquals(CustomMeetingActivity::class.java.name, join.component!!.className)
        assertEquals("guitar-qa", join.getStringExtra("roomName"))
        assertEquals("Asha Rao", join.getStringExtra("hostname"))
        assertFalse(join.getStringExtra("authToken").isNullOrEmpty())

        // The meeting screen is built from the join intent itself, so it gets the room, host and
        // token extras checked above.
        val meeting = Robolectric.buildActivity(CustomMeetingActivity::class.java, join).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, meeting.findViewById<View>(R.id.rlOverlay).visibility)
        assertEquals("Asha Rao", meeting.findViewById<TextView>(R.id.mtxt_title1).text)
        assertEquals("1", meeting.findViewById<TextView>(R.id.count).text)
        assertEquals(1, meeting.findViewById<android.view.ViewGroup>(R.id.meetingContainer).childCount)
        meeting.findViewById<View>(R.id.leavemeeting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving brings the participant count from 1 to 0 and shows the ended dialog; the screen
        // finishes only once the dialog's close view is clicked.
        assertEquals("0", meeting.findViewById<TextView>(R.id.count).text)
        val ended = ShadowAlertDialog.getLatestAlertDialog()
        assertFalse(meeting.isFinishing)
        ended.findViewById<View>(R.id.closetips).performClick()
        assertTrue(meeting.isFinishing)

        // a meeting screen turned with the device is built anew, and only the new one tells that the meeting ended
        val turned = Robolectric.buildActivity(CustomMeetingActivity::class.java, join).setup().recreate().get()
        // Counts the dialogs already shown, including those from the first meeting screen, so the
        // final check sees exactly one more from the recreated screen.
        val shown = ShadowDialog.getShownDialogs().size
        turned.findViewById<View>(R.id.leavemeeting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun performanceOnZoomOpensItsLink() {
        demo()
        val live = open(LivePerfromance::class.java)
        assertEquals(1, live.findViewById<RecyclerView>(R.id.recycler_upcoming).adapter!!.itemCount)
        // The performance screen hides its past section and lists the single upcoming performance.
        assertEquals(View.GONE, live.findViewById<View>(R.id.past).visibility)
        // Advances 120 minutes, far beyond the 30 used for sessions, so that the performance's
        // countdown ends and its link is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(120))
        val zoom = next()
        // The link is opened as ACTION_VIEW with the URL as data, so the system handles it rather
        // than an app screen.
        assertEquals(Intent.ACTION_VIEW, zoom.action)
        assertTrue(zoom.dataString!!.endsWith("files/zoom-m2.html"))
    }

    @Test
    fun premiumSessionJoinsTheMeeting() {
        // A random email makes a new account on each run, so the order and the premium access
        // belong to this test alone.
        val email = UUID.randomUUID().toString() + "@example.com"
        val token = signIn(post("user/mobile_login_signup",
            """{"login_type":"signup","email":"$email","name":"Premium Learner","mobile":"9000000003","password":"pw1"}"""))
        // Paid in the backend stand-in directly: the billing stand-in answers unpaid.
        val txnid = post("mobile_order/create_order_entry", """{"album_id":"60","album_amount":"1499"}""", token).get("txnid").asString
        // Marking the order's txnid as successful is what grants the access; the home screen is
        // opened only after this, so its first load already sees the access.
        post("mobile_order/update_order_entry", """{"txnid":"$txnid","payment_status":"success","payment_id":"test"}""", token)
        val home = home()
        home.findViewById<View>(R.id.id61).performClick()
        settle { (home.findViewById<RecyclerView>(R.id.recycler_upcoming1)?.adapter?.itemCount ?: 0) > 0 }
        // Nothing has started yet, so the join that follows comes from the premium session's
        // countdown, which 45 minutes of looper time brings to its end.
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(45))
        val join = next()
        assertEquals(CustomMeetingActivity::class.java.name, join.component!!.className)
        assertEquals("mentor-hour", join.getStringExtra("roomName"))
        assertFalse(join.getStringExtra("authToken").isNullOrEmpty())
    }
}

/*
 * Drives the learning screens under Robolectric against an HTTP backend that is started once for
 * the whole class, and checks what each screen shows and which screen it starts next. Each test
 * signs in a fresh learner through the backend and writes the token and profile into PrefManager,
 * so the screens find a signed-in user when they launch. Coupons redeemed at sign-up decide which
 * courses count as bought. The intent a screen starts is taken from the application shadow and
 * built in turn, so a flow runs Splash, then HomeScreen, then LessonActivity, then a player.
 * Network replies arrive asynchronously, so each check first waits in settle for a condition to
 * become true.
 */
package com.Ralneno.learning

import com.Ralneno.postToBackend
import com.Ralneno.settle
import com.Ralneno.showsImage
import com.Ralneno.startBackend
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.R
import com.Ralneno.fragment.CompetationFragment
import com.Ralneno.fragment.DashboardFragment
import com.Ralneno.fragment.ReelsFragment
import com.Ralneno.fragment.SelectPerformanceFragment
import com.Ralneno.screen.CheckoutScreen
import com.Ralneno.screen.ChatVideoPlayActivity
import com.Ralneno.screen.Ebook_Activity
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.LessonActivity
import com.Ralneno.screen.PastVideoPlayActivity
import com.Ralneno.screen.Splash
import com.Ralneno.screen.VideoPlayActivity
import com.Ralneno.util.PrefManager
import com.github.ivbaranov.mli.MaterialLetterIcon
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.Status
import java.net.Socket
import java.net.URL
import java.util.UUID

/** Home shell, dashboard, course page, lesson rows, video players and e-book, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LearningTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            startBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on the same application object the screens run in, so what signIn writes here is what
     * the screens read when they are created.
     */
    private val prefs = PrefManager(app)

    /**
     * The token defaults to null, so only calls that act for a signed-in learner pass one.
     */
    private fun post(path: String, body: String, token: String? = null): JsonObject = postToBackend(path, body, token)

    /** A new learner, stored as LoginActivity stores one, who owns what the given coupons give. */
    private fun signIn(vararg coupons: String) {
        // A random UUID in the email makes every sign-up a new account, so purchases and watch
        // progress never carry over between tests that share one backend run. The reply's data
        // object holds the token and the profile fields.
        val user = post("user/mobile_login_signup", """{"email":"${UUID.randomUUID()}@example.com","name":"Nia Learner",
            "mobile":"9000000003","social_platform":"mannual","login_type":"signup","password":"pw1"}""").getAsJsonObject("data")
        // Each coupon is redeemed with the new learner's token before anything is stored. With no
        // coupons the learner owns nothing, so course pages show as unbought.
        for (code in coupons) post("mobile_order/verify_promocode", """{"promocode":"$code","source":"android"}""", user["token"].asString)
        prefs.setUsertoken(user["token"].asString)
        prefs.setProfile(user.toString())
        prefs.setCapinterest(true)
    }

    /** Holds the stand-in's replies back (it serves one request at a time) until this request is closed unsent. */
    private fun holdReplies(): Socket {
        // Host and port come from the same backend.url property that the tests use to build
        // expected file URLs.
        val url = URL(System.getProperty("backend.url"))
        val held = Socket(url.host, url.port)
        // The header announces a one-byte body that is never written, so the server blocks reading
        // this request. Later requests queue behind it until the socket is closed.
        held.getOutputStream().write("POST /held HTTP/1.1\r\nHost: ${url.host}\r\nContent-Length: 1\r\n\r\n".toByteArray())
        // Gives the server time to accept this connection before the test sends requests that must
        // wait behind it.
        Thread.sleep(200)
        return held
    }

    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so successive calls yield started
        // screens in order and an intent is never returned twice.
        settle { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** The screen that the app started last, started in turn. */
    private fun <T : Activity> next(type: Class<T>): ActivityController<T> {
        val intent = started()
        // Checking the target class first makes a wrong route fail here with a clear message,
        // instead of failing later inside setup.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun home(): HomeScreen {
        // Built with no extras; with a stored token the test expects Splash to go straight on to
        // HomeScreen.
        Robolectric.buildActivity(Splash::class.java).setup()
        return next(HomeScreen::class.java).get()
    }

    private fun course(id: Int) = Robolectric.buildActivity(LessonActivity::class.java, Intent().putExtra("courseId", id)).setup().get()

    /** Taps a row (or the view `id` in it) as the list binds it. */
    private fun tap(list: RecyclerView, position: Int, id: Int = 0) {
        // Binds a new holder instead of using a laid-out one, so any position can be tapped even
        // if the list has not laid it out. The click reaches whatever listeners binding attached.
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        (if (id == 0) holder.itemView else holder.itemView.findViewById(id)).performClick()
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShellFromATipNotification() {
        signIn()
        Robolectric.buildActivity(Splash::class.java, Intent().putExtra("category", "tips").putExtra("title", "Warm up")
            .putExtra("message", "Breathe first").putExtra("name", "Asha Rao").putExtra("img", "").putExtra("id", "n2")).setup()
        // Only create runs here, so the tip dialog and the drawer header can be checked before the
        // remaining lifecycle steps run inside the held block below.
        val shell = Robolectric.buildActivity(HomeScreen::class.java, started()).create()
        val home = shell.get()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("Warm up", tip.findViewById<TextView>(R.id.tips_title).text.toString())
        assertEquals("\"Breathe first\"", tip.findViewById<TextView>(R.id.tips_maintxt).text.toString())
        assertEquals("By Asha Rao", tip.findViewById<TextView>(R.id.celeb_name).text.toString())
        val header = home.findViewById<NavigationView>(R.id.new_nav_view).getHeaderView(0)
        assertEquals("N", header.findViewById<MaterialLetterIcon>(R.id.namc).letter)
        assertEquals("2", text(home, R.id.notibadge))
        assertEquals("screen_view screen_class=HomeScreen screen_name=Home Page", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg)

        // the tab changes before the dashboard's reply has come; the reply then finds the dashboard gone
        val dashboard = holdReplies().use {
            shell.start().postCreate(null).resume().visible()
            val dashboard = home.supportFragmentManager.findFragmentById(R.id.nav_fragment) as DashboardFragment
            home.findViewById<View>(R.id.id31).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            dashboard
        }
        // Waiting on the detached fragment's ViewModel shows that the late reply was processed
        // before the tab loop runs.
        settle { dashboard.viewModel.getHomePage().value?.status == Status.SUCCESS }
        val nav = home.findViewById<BottomNavigationView>(R.id.nav_view)
        // Each pair is an action and the fragment class expected in nav_fragment afterwards. The
        // list ends on home, so the dashboard is shown again. Every fragment must carry "allpass"
        // set to "NON" for a learner without coupons.
        for ((tab, shown) in listOf({ home.findViewById<View>(R.id.id31).performClick() } to CompetationFragment::class.java,
                { nav.selectedItemId = R.id.navigation_live } to SelectPerformanceFragment::class.java,
                { nav.selectedItemId = R.id.navigation_reels } to ReelsFragment::class.java,
                { nav.selectedItemId = R.id.navigation_home } to DashboardFragment::class.java)) {
            tab()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = home.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
            assertEquals(shown, fragment.javaClass)
            assertEquals("NON", fragment.requireArguments().getString("allpass"))
        }
    }

    @Test
    fun badgeCountsOnlyUnseenNotifications() {
        signIn()
        // commit writes synchronously, so the HomeScreen built on the next line reads the new
        // count when it is created.
        app.getSharedPreferences("Ralneno", 0).edit().putString("noticount", "1").commit()
        assertEquals("1", text(home(), R.id.notibadge))
        app.getSharedPreferences("Ralneno", 0).edit().putString("noticount", "2").commit()
        // A fresh HomeScreen is built because the badge is only checked right after creation, and
        // a count of "2" must hide it.
        assertEquals(View.GONE, home().findViewById<View>(R.id.notibadge).visibility)
    }

    /**
     * Native graphics mode is used for this test only, the one that checks a loaded course image.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dashboardListsCoursesOpensOneAndRegistersTheDeviceOnce() {
        signIn()
        val home = home()
        val courses = home.findViewById<RecyclerView>(R.id.recycler_courses)
        settle { (courses.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Popular courses", text(home, R.id.title1))
        assertEquals("Trending now", text(home, R.id.title2))
        assertEquals(1, home.findViewById<RecyclerView>(R.id.recycler_treadingcourses).adapter!!.itemCount)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_getstart).visibility)
        val card = courses.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgcourse)
        assertTrue(showsImage(card, System.getProperty("backend.url") + "files/guitar.png"))
        tap(courses, 1)
        // Tapping the second card opens LessonActivity with course id 2, passed as an int extra.
        assertEquals(2, next(LessonActivity::class.java).intent.getIntExtra("courseId", 0))
        var token = ""
        // The listener may fire later, so the wait below compares against whatever token it has
        // delivered by then.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token = it }
        settle { prefs.devicetoken == token }
        // Opening home a second time, and then finding exactly one "Empty1:" log line across both
        // launches, is how the test checks that the device was registered once.
        val again = home().findViewById<RecyclerView>(R.id.recycler_courses)
        settle { (again.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, ShadowLog.getLogsForTag("Empty1:").size)
    }

    @Test
    fun allCoursesOfferHiddenOnceBought() {
        signIn("ALLFREE")
        val home = home()
        settle { (home.findViewById<RecyclerView>(R.id.recycler_courses).adapter?.itemCount ?: 0) > 0 }
        // The learner redeemed ALLFREE, so the get-started offer stays hidden once the courses
        // load.
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_getstart).visibility)
    }

    @Test
    fun coursePageOfABoughtCourse() {
        signIn("GUITARFREE")
        val page = course(1)
        // The lesson count is used as the sign that the course reply has been bound before the
        // other fields are read.
        settle { text(page, R.id.totalesson) == "3 Lessons" }
        assertEquals("Asha Rao", text(page, R.id.cele_name))
        assertEquals("4.7", text(page, R.id.studrate))
        assertEquals("2h 10m", text(page, R.id.duration))
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_buy).visibility)
        // Tapping the language row's custom_layout filters the lessons, and the count drops from 3
        // to 1.
        tap(page.findViewById(R.id.recycler_language), 1, R.id.custom_layout)
        settle { text(page, R.id.totalesson) == "1 Lessons" }
        page.findViewById<View>(R.id.play).performClick()
        val trailer = shadowOf(app).nextStartedActivity
        assertEquals("sample", trailer.getStringExtra("TYPE"))
        assertEquals(System.getProperty("backend.url") + "files/guitar-trailer.m3u8", trailer.getStringExtra("URL"))
        page.findViewById<View>(R.id.share).performClick()
        // Sharing goes through a chooser, so the text sits in the inner intent under EXTRA_INTENT.
        // trim drops whitespace around it.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Learn guitar with Asha Rao\nMusic\nhttps://www.courses.example/guitar-from-zero", share.getStringExtra(Intent.EXTRA_TEXT)!!.trim())
    }

    @Test
    fun unboughtCourseOffersBuyAndLocksItsLessons() {
        signIn()
        val page = course(2)
        settle { text(page, R.id.totalesson) == "2 Lessons" }
        val rows = page.findViewById<RecyclerView>(R.id.recycler_lesson)
        settle { rows.findViewHolderForAdapterPosition(0) != null }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The real laid-out row is clicked here, not a freshly bound copy, so it must be visible
        // with a nonzero height.
        assertTrue(first.isShown && first.height > 0) // laid out at the default screen size
        first.performClick()
        // For an unbought course, a lesson tap shows this toast instead of starting a player.
        assertEquals("please purchase course", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_buy).visibility)
        page.findViewById<View>(R.id.btn_buy).performClick()
        val checkout = shadowOf(app).nextStartedActivity
        assertEquals(CheckoutScreen::class.java.name, checkout.component!!.className)
        assertEquals("Acting by Vikram Sen", checkout.getStringExtra("Course"))
        assertEquals("799", checkout.getStringExtra("Amount"))
    }

    @Test
    fun courseNotificationGoesHomeOnBack() {
        signIn()
        // A course notification carries its id as the int extra courseID, and Splash routes it to
        // LessonActivity.
        Robolectric.buildActivity(Splash::class.java, Intent().putExtra("category", "course").putExtra("courseID", 3).putExtra("id", "n1")).setup()
        val page = next(LessonActivity::class.java).get()
        settle { text(page, R.id.totalesson) == "1 Lessons" }
        page.findViewById<View>(R.id.txt_back).performClick()
        // Back from a page opened by a notification must start HomeScreen, not just finish.
        next(HomeScreen::class.java)
    }

    /**
     * Course 1 is bought through GUITARFREE and has three rows; the tests tap row 1 for a video
     * and row 2 for the e-book.
     */
    private fun lessons(): RecyclerView {
        signIn("GUITARFREE")
        val rows = course(1).findViewById<RecyclerView>(R.id.recycler_lesson)
        settle { rows.adapter!!.itemCount == 3 }
        return rows
    }

    @Test
    fun ebookRowShowsTheBook() {
        tap(lessons(), 2)
        val book = next(Ebook_Activity::class.java).get().findViewById<WebView>(R.id.webview)
        // The shadow records the last loadDataWithBaseURL call, so the wait ends once the book's
        // HTML has been handed to the WebView.
        settle { shadowOf(book).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(book).lastLoadDataWithBaseURL.data.startsWith("<h1>Chord book</h1>"))
    }

    @Test
    fun videoLessonResumesWhereItStoppedAndTracksWatching() {
        tap(lessons(), 1)
        val lesson = started()
        assertEquals(listOf("m3u8", "guitar-from-zero"), listOf(lesson.getStringExtra("TYPE"), lesson.getStringExtra("slug")))
        assertEquals(listOf(1, 1), listOf(lesson.getIntExtra("courseId", 0), lesson.getIntExtra("videplace", 0)))
        val first = Robolectric.buildActivity(VideoPlayActivity::class.java, lesson).setup()
        val player = first.get().findViewById<PlayerView>(R.id.video_player_view).player!!
        settle { first.get().viewModel.getVideoInfo().value?.status == Status.SUCCESS }
        assertEquals(0L, player.currentPosition)
        assertTrue(player.playWhenReady)
        // the learner watches to 0:30, where the stream stalls, watches on to 0:50, skips to 2:05 and leaves there
        // (no stream loads here, so the test moves the position itself and reports what a playing player would)
        val watcher = first.get()
        // Removing the activity as a listener keeps the player's own callbacks from mixing with
        // the ones the test sends by hand.
        player.removeListener(watcher)
        val replies = ArrayList<String?>()
        // Records each finished reply: the meta message on success, otherwise the error message.
        watcher.viewModel.videoWatchModel.observeForever { if (it.status != Status.LOADING) replies.add(it.data?.meta?.message ?: it.message) }
        watcher.onPlayerStateChanged(true, Player.STATE_READY)
        player.seekTo(30_000)
        // Buffering at 30 s after playing from 0 produces the first tracked reply, logged as "30".
        watcher.onPlayerStateChanged(true, Player.STATE_BUFFERING)
        settle { replies.size == 1 }
        watcher.onPlayerStateChanged(true, Player.STATE_READY)
        player.seekTo(50_000)
        player.seekTo(125_000)
        fun at(ms: Long) = Player.PositionInfo(null, 0, null, 0, ms, ms, -1, -1)
        // A seek from 50 s to 125 s: only 30 to 50 counts as watched, so the log reads "20" and
        // the skipped span is not counted.
        watcher.onPositionDiscontinuity(at(50_000), at(125_000), Player.DISCONTINUITY_REASON_SEEK)
        watcher.onPlayerStateChanged(true, Player.STATE_BUFFERING)
        watcher.onPlayerStateChanged(true, Player.STATE_READY)
        settle { replies.size == 2 }
        assertEquals(listOf("30", "20"), ShadowLog.getLogsForTag("WatchTime:").map { it.msg }.takeLast(2))
        // Pausing and stopping saves the position at 125 s, and that reply is "Saved".
        first.pause().stop()
        settle { replies.size == 3 }
        assertEquals(listOf("Tracked", "Tracked", "Saved"), replies)
        first.destroy()
        // A new activity for the same lesson intent reads the saved position back and starts at
        // 125 000 ms.
        val again = Robolectric.buildActivity(VideoPlayActivity::class.java, lesson).setup().get()
        settle { again.viewModel.getVideoInfo().value?.status == Status.SUCCESS }
        assertEquals(125_000L, again.findViewById<PlayerView>(R.id.video_player_view).player!!.currentPosition)

        again.findViewById<View>(R.id.speed).performClick()
        // In the speed popup, option three is the one that sets 1.5x, as the assertions below
        // confirm.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.three).performClick()
        assertEquals(1.5f, again.findViewById<PlayerView>(R.id.video_player_view).player!!.playbackParameters.speed)
        assertEquals("1.5x", text(again, R.id.speed))
        // Going fullscreen requests landscape and shows the exit button.
        again.findViewById<View>(R.id.fullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.requestedOrientation)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.fullscreenexit).visibility)
    }

    @Test
    fun pastSessionAndChatPlayersPlayTheirUrl() {
        signIn()
        val recording = System.getProperty("backend.url") + "files/rec-m3.mp4"
        val past = Robolectric.buildActivity(PastVideoPlayActivity::class.java, Intent().putExtra("URL", recording)
            .putExtra("Video_Title", "Rhythm drills").putExtra("artist", "Meera Iyer")).setup().get()
        val pastPlayer: Player = past.findViewById<PlayerView>(R.id.video_player_view).player!!
        assertEquals(recording, pastPlayer.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(pastPlayer.playWhenReady)
        assertEquals("Rhythm drills", text(past, R.id.vtitle))
        val clip = System.getProperty("backend.url") + "files/clip.mp4"
        val chat = Robolectric.buildActivity(ChatVideoPlayActivity::class.java, Intent().putExtra("url", clip)).setup().get()
        val chatPlayer: Player = chat.findViewById<PlayerView>(R.id.chatvideo_player_view).player!!
        assertEquals(clip, chatPlayer.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(chatPlayer.playWhenReady)
        // both save the watched position, as the lesson player does
        past.sendDateToBackend("rhythm-drills", "1", "40", "Live")
        chat.sendDateToBackend("clip", "1", "12", "Community")
        settle { listOf(past.viewModel, chat.viewModel).all { it.videoWatchModel.value?.status == Status.SUCCESS } }
        for ((slug, time) in listOf("rhythm-drills" to 40, "clip" to 12))
            // Reads each video back through the lesson endpoint and expects timeInSeconds to equal
            // the seconds that were sent.
            assertEquals(time, post("latest_video_mobile/fetch_video_lesson", """{"slug":"$slug","video_index":"1"}""", prefs.usertoken)
                .getAsJsonObject("data")["timeInSeconds"].asInt)
    }
}

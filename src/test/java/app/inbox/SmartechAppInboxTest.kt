/*
 * Robolectric tests that drive the app inbox the way a host app would. Each test posts messages to
 * a local server, starts the inbox against that server's URL, and then checks the visible list, a
 * message's stored status or the events the server received. post() adds one message and returns
 * its trid, init() waits until the inbox holds messages, and open() launches the inbox screen and
 * waits for a row count. Singletons are reset before each test, and settle() runs main-thread work
 * until a condition holds.
 */
package app.inbox

import com.Ralneno.visibleTexts
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.inbox.cache.InboxFileCache
import app.inbox.category.CategorySelector
import app.inbox.category2.InboxFragment
import app.inbox.category2.PageLoaderImpl
import app.inbox.database.InboxDatabaseHelper
import app.inbox.database.InboxMessageDao
import app.inbox.event.InboxEventRecorder
import app.inbox.log.InboxPayloadParser
import app.inbox.paging.LoadMode
import app.inbox.paging.SwipeDeleteCallback
import app.inbox.view.category.InboxAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.inbox.SMTAppInboxData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.SmartechAppInbox
import com.pritanor.android.smartechappinbox.network.listeners.SMTInboxCallback
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxMessageType
import com.pritanor.android.smartechappinbox.utility.SMTAppInboxRequestBuilder
import com.pritanor.android.smartechappinbox.utility.SMTInboxDataType
import com.pritanor.android.smartechappinbox.views.activity.SMTInboxActivity
import com.pritanor.android.workmgr.SMTWorkerScheduler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.sdkserver.SdkServer
import java.io.File
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

/**
 * The h2000dp screen is tall enough to lay out every row these tests count; RecyclerView's
 * childCount counts only laid-out rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SmartechAppInboxTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One server per test: JUnit builds a new instance for each test method, and stopServer closes
     * it afterwards.
     */
    private val server = SdkServer().start()
    /**
     * A getter, not a stored value: each use calls getInstance again, so it picks up the instance
     * created after the reset.
     */
    private val inbox get() = SmartechAppInbox.getInstance(WeakReference(app))
    private lateinit var activity: SMTInboxActivity
    private lateinit var list: RecyclerView

    @Before
    fun forgetTheLastTestsApp() {
        // Clears each private static instance field by reflection, so getInstance builds a new
        // object for this test.
        for (type in listOf(SmartechAppInbox::class.java, InboxEventRecorder::class.java))
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        InboxDataProvider.instance = null
        InboxMessageDao.instance = null
        InboxMessageDao.dbHelper = null
        InboxDatabaseHelper.database = null
        // A category checked in an earlier test would otherwise still filter this test's list.
        CategorySelector.selectedCategories.clear()
    }

    @After
    fun stopServer() = server.stop()

    /** The README's example. */
    @Test
    fun exampleShowsRefreshesAndDeletes() {
        post("Welcome", "Simple", "News", """{"deeplink":"app://home"}""")
        post("Half price", "Image", "Offers", """{"mediaUrl":"${server.url()}media/offer.png"}""")
        post("New courses", "CarouselLandscape", "Offers", """{"carousel":[{"imgTitle":"Piano","imgUrl":"${server.url()}media/piano.png"}]}""")
        post("A word from us", "Audio", "News", """{"mediaUrl":"${server.url()}media/hello.wav"}""")
        val inbox = SmartechAppInbox.getInstance(WeakReference(app))
        inbox.initAppInboxSDK(app, SMTAppInboxData().apply { isSMTAppInboxEnabled = true; base_url = server.url() })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()   // the host app's screen
        // With a container id, the inbox is added inside the host screen as a fragment tagged
        // InBox. open() calls this without one.
        inbox.displayAppInbox(host, android.R.id.content)
        settle { host.findViewById<RecyclerView>(R.id.notifications_list)?.childCount == 4 }
        list = host.findViewById(R.id.notifications_list)
        val fragment = host.supportFragmentManager.findFragmentByTag("InBox") as InboxFragment
        println("categories: " + inbox.getAppInboxCategoryList().map { it.name }.sorted())
        printRows("shown")

        post("Just in")
        fragment.presenter!!.onModeChanged(LoadMode.PULLTOREFRESH)   // what pulling the list down does
        // Newest first, the list is now: Just in, A word from us, New courses, Half price,
        // Welcome.
        settle { list.childCount == 5 }
        printRows("after refresh")

        // Position 1 is A word from us, so the four rows left match the assertion below.
        SwipeDeleteCallback(PageLoaderImpl(fragment), host.getDrawable(android.R.drawable.ic_menu_delete)!!)
            .onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)   // what swiping row 2 left does
        settle { list.childCount == 4 }
        printRows("after deleting row 2")
        assertEquals(listOf("Just in", "New courses", "Half price", "Welcome"), shown())
    }

    @Test
    fun listShowsTheServersMessagesNewestFirstEachInItsView() {
        val media = server.url() + "media/"
        post("Hello")
        post("Picture", "Image", extra = """{"mediaUrl":"${media}a.png"}""")
        post("Moving", "Gif", extra = """{"mediaUrl":"${media}b.gif"}""")
        val audio = post("Listen", "Audio", extra = """{"mediaUrl":"${media}c.wav"}""")
        post("Pair", "CarouselPortrait", extra = """{"carousel":[{"imgTitle":"Only item","imgUrl":"${media}d.png"}]}""")
        post("Slides", "CarouselLandscape", extra = """{"carousel":[{"imgTitle":"First","imgUrl":"${media}e.png"},{"imgTitle":"Second","imgUrl":"${media}f.png"}]}""")
        init()
        open(6)
        val rows = (0 until 6).map { list.getChildAt(it) as ViewGroup }
        // Newest first: Slides, posted last, is row 0, and Hello, posted first, is row 5.
        assertEquals(listOf("Slides", "Pair", "Listen", "Moving", "Picture", "Hello"), rows.map { visibleTexts(it).first() })
        assertEquals(listOf("CarouselView", "CarouselView", "AudioMessageView", "GifMessageView", "ImageMessageView", "SimpleMessageView"),
            rows.map { it.javaClass.simpleName })
        // media comes from the server (its images are 64 px wide; the placeholder is 48)
        settle { listOf(rows[4] to R.id.iv_image_view, rows[3] to R.id.iv_gif_image_view, rows[1] to R.id.iv_portrait_left_carousel_image,
            rows[0] to R.id.iv_landscape_carousel_image).all { (row, id) -> width(row, id) == 64 } }
        assertEquals("Only item", rows[1].findViewById<TextView>(R.id.tv_portrait_left_carousel_title).text.toString())
        // The right arrow moves the two-slide carousel from First to Second.
        rows[0].findViewById<View>(R.id.iv_landscape_carousel_right_arrow).performClick()
        assertEquals("Second", rows[0].findViewById<TextView>(R.id.tv_landscape_carousel_image_title).text.toString())
        (list.adapter as InboxAdapter).onBindViewHolder(list.getChildViewHolder(rows[0]), 0)
        // After row 0 is bound again, the row must still hold a single child view.
        assertEquals(1, rows[0].childCount)
        // audio: play downloads the file, caches it under the message's own trid and starts the player service
        rows[2].findViewById<View>(R.id.play_pause).performClick()
        // The cache name is the message's trid, an underscore, then the file name: trid abc gives
        // abc_c.wav.
        settle { shadowOf(app).peekNextStartedService() != null && File(app.filesDir, "app_inbox_cache/${audio}_c.wav").exists() }
        // nextStartedService takes the intent off the queue that peekNextStartedService only
        // looked at.
        val play = shadowOf(app).nextStartedService
        assertEquals(4, play.getIntExtra("Action", 0))
        // The extra is written to a Parcel and rewound to position 0 before it is read back, to
        // check that trid_original survives the round trip.
        val parcel = Parcel.obtain().apply { play.getParcelableExtra<SMTInboxMessageData>("Notification")!!.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(audio, SMTInboxMessageData.CREATOR.createFromParcel(parcel).smtPayload.trid_original)
    }

    @Test
    fun categoryFilterShowsOnlyTheCheckedCategoryUntilItsChipIsClosed() {
        post("News 1", category = "News")
        post("Offer 1", category = "Offers")
        post("News 2", category = "News")
        init()
        open(3)
        activity.findViewById<View>(R.id.toolbar_option_menu).performClick()
        // The category menu appears as a popup whose content is the category list. Its two rows
        // are the two distinct categories, News and Offers.
        val categories = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        settle { categories.childCount == 2 }
        val offers = (0 until 2).map { categories.getChildAt(it) }.first { it.findViewById<TextView>(R.id.category_name).text == "Offers" }
        offers.findViewById<CheckBox>(R.id.category_checkbox).performClick()
        settle { shown() == listOf("Offer 1") }
        val chips = activity.findViewById<ChipGroup>(R.id.chipGroup)
        val chip = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.visibility == View.VISIBLE }
        assertEquals("Offers", chip.text.toString())
        // Closing the chip removes the filter, and all three messages return newest first.
        chip.performCloseIconClick()
        settle { shown() == listOf("News 2", "Offer 1", "News 1") }
    }

    @Test
    fun pullToRefreshAddsTheNewerMessages() {
        post("Old")
        init()
        open(1)
        post("New")
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swiperefreshLayout)
        // Set by hand because the private listener is fetched by reflection and called the way a
        // pull would call it. The assertion below then shows that loading turned it off.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle { shown() == listOf("New", "Old") }
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun loadMoreFetchesTheOlderPage() {
        for (i in 1..12) post("Message $i")
        init()
        // Only ten rows appear at first, Message 12 down to Message 3; Load more adds the
        // remaining two.
        open(10)
        assertEquals((12 downTo 3).map { "Message $it" }, shown())
        activity.findViewById<View>(R.id.btnLoadMore).performClick()
        settle { shown() == (12 downTo 1).map { "Message $it" } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarFragment).visibility)
    }

    @Test
    fun swipingARowLeftDismissesItForGood() {
        post("Keep")
        val gone = post("Delete me")
        init()
        open(2)
        val fragment = activity.supportFragmentManager.findFragmentByTag("InBox") as InboxFragment
        // Row 0 is Delete me, the newest message.
        SwipeDeleteCallback(PageLoaderImpl(fragment), activity.getDrawable(android.R.drawable.ic_menu_delete)!!)
            .onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        settle { shown() == listOf("Keep") }
        // The message stays stored with status dismissed, but INBOX_MESSAGE no longer returns it.
        assertEquals("dismissed", inbox.getAppInboxMessageById(gone)!!.smtPayload.status)
        assertEquals(listOf("Keep"), inbox.getAppInboxMessages(SMTAppInboxMessageType.INBOX_MESSAGE)!!.map { it.smtPayload.title })
    }

    @Test
    fun deliveryViewAndClickEventsReachTheServer() {
        // Only this test registers the SDK's lifecycle callbacks with the app.
        app.registerActivityLifecycleCallbacks(SMTActivityLifecycleCallback.getInstance())
        // Later checks use the trid from the server's reply.
        val trid = post("Open me", extra = """{"deeplink":"app://course/7","trid":"open-me"}""")
        init()
        open(1)
        list.getChildAt(0).performClick()
        val click = shadowOf(app).broadcastIntents.last { it.action == "com.smartech.EVENT_PN_INBOX_CLICK" }
        assertEquals("app://course/7", click.getStringExtra("clickDeepLinkPath"))
        assertEquals("clicked", inbox.getAppInboxMessageById(trid)!!.smtPayload.status)
        // The event worker returns at once while smt_base_url is empty, so the server's URL is
        // stored first.
        SMTPreferenceHelper.getAppPreferenceInstance(app, null).setString("smt_base_url", server.url())
        SMTWorkerScheduler.getInstance().checkStatusAndScheduleEventWorker(app)
        // The server must receive exactly the events 44, 45 and 46 for this trid, in that order.
        settle { events(trid) == listOf(44, 45, 46) }
        val clickEvent = server.events().map { it.asJsonObject }.last { it["eventId"].asInt == 46 }
        assertEquals("app://course/7", clickEvent["payload"].asJsonObject["inboxClickLink"].asString)
    }

    @Test
    fun expiredMessagesAreHiddenThenMarkedDismissed() {
        post("Fresh")
        // A ttl in 2000 is long past, so this message is expired from the start.
        val expired = post("Expired", extra = """{"app_inbox_ttl":"2000-01-01T00:00:00"}""")
        init()
        assertEquals(listOf("Fresh"), inbox.getAppInboxMessages(SMTAppInboxMessageType.INBOX_MESSAGE)!!.map { it.smtPayload.title })
        // After a second init, the stored status of the expired message is expected to become
        // dismissed.
        init()
        settle { inbox.getAppInboxMessageById(expired)!!.smtPayload.status == "dismissed" }
    }

    @Test
    fun countsFollowViewedClickedAndDismissed() {
        for (title in listOf("a", "b", "c")) post(title)
        init()
        // Messages come newest first, so the destructuring names them c, b, a.
        val (c, b, a) = inbox.getAppInboxMessages(SMTAppInboxMessageType.INBOX_MESSAGE)!!
        inbox.markMessageAsViewed(a)
        inbox.markMessageAsClicked("app://b", b)
        // Viewed and clicked both count as read: 3 in all, with a and b read and c unread.
        assertEquals(listOf(3, 2, 1), listOf(SMTAppInboxMessageType.ALL, SMTAppInboxMessageType.READ, SMTAppInboxMessageType.UNREAD)
            .map { inbox.getAppInboxMessageCount(it) })
        inbox.markMessageAsDismissed(c)
        // Dismissing c keeps ALL at 3 but drops INBOX_MESSAGE to 2.
        assertEquals(listOf(3, 2), listOf(SMTAppInboxMessageType.ALL, SMTAppInboxMessageType.INBOX_MESSAGE).map { inbox.getAppInboxMessageCount(it) })
    }

    @Test
    fun aNewerRequestForACategoryWithoutMessagesEndsWithAnEmptyList() {
        post("News 1")
        post("News 2")
        init()
        // Posted after init, so the server holds something newer, though nothing in Offers.
        post("News 3")
        var got: List<SMTInboxMessageData>? = null
        inbox.getAppInboxMessages(SMTAppInboxRequestBuilder.Builder(SMTInboxDataType.LATEST).setCategory(listOf("Offers"))
            .setCallback(object : SMTInboxCallback {
                override fun onInboxProgress() {}
                override fun onInboxSuccess(data: List<SMTInboxMessageData>) { got = data }
                override fun onInboxFail() {}
            }).build())
        settle { got != null }
        // A category with no messages ends in onInboxSuccess with an empty list, not in
        // onInboxFail.
        assertEquals(emptyList<SMTInboxMessageData>(), got)
    }

    @Test
    fun requestsReportFailureAndADisabledInboxSendsNone() {
        val calls = ArrayList<String>()
        val callback = object : SMTInboxCallback {
            override fun onInboxProgress() { calls.add("progress") }
            override fun onInboxSuccess(data: List<SMTInboxMessageData>) { calls.add("success") }
            override fun onInboxFail() { calls.add("fail") }
        }
        val request = SMTAppInboxRequestBuilder.Builder(SMTInboxDataType.ALL).setCallback(callback).build()
        inbox.initAppInboxSDK(app, SMTAppInboxData().apply { isSMTAppInboxEnabled = false; base_url = server.url() })
        // While the inbox is disabled, this request must make no callback at all.
        inbox.getAppInboxMessages(request)
        // The missing/ path makes the same request fail at the server.
        inbox.initAppInboxSDK(app, SMTAppInboxData().apply { isSMTAppInboxEnabled = true; base_url = server.url() + "missing/" })
        inbox.getAppInboxMessages(request)
        // Exactly progress and then fail; any callback from the disabled call would add entries.
        settle { calls == listOf("progress", "fail") }
    }

    @Test
    fun flatPayloadsReadMessageAndImage() {
        // A flat payload with no smtPayload wrapper: message fills body and image fills mediaUrl.
        val message = InboxPayloadParser().parseInboxMessage("""{"trid":"t1","title":"T","message":"Body","image":"http://127.0.0.1/i.png"}""")
        assertEquals(listOf("t1", "Body", "http://127.0.0.1/i.png"), message.smtPayload.run { listOf(trid, body, mediaUrl) })
    }

    @Test
    fun cachePurgeDropsOnlyTheOldestFilesPastTheLimit() {
        val cache = InboxFileCache(app)
        val dir = File(app.filesDir, "app_inbox_cache")
        for ((name, age) in listOf("oldest" to 3, "older" to 2)) File(dir, name).apply {
            // setLength gives each file 30 MiB without writing data, 60 MiB for the two.
            RandomAccessFile(this, "rw").use { it.setLength(30L * 1024 * 1024) }
            // Ages of 3 and 2 minutes make oldest the first to go.
            setLastModified(System.currentTimeMillis() - age * 60_000L)
        }
        // Adding three bytes pushes the total past the limit. Dropping oldest leaves about 30 MiB,
        // which is under it, so older stays.
        cache.cacheFile(File(app.filesDir, "new").apply { writeText("new") }.path, "new")
        settle { !File(dir, "oldest").exists() }
        // dir.list() order is unspecified, hence the sort.
        assertEquals(listOf("new", "older"), dir.list()!!.sorted())
    }

    private fun post(title: String, type: String = "Simple", category: String = "News", extra: String = "{}"): String {
        // Fields from extra are kept; the four set here replace any fields of the same name. Title
        // Hello gives the body "Hello body".
        val payload = JSONObject(extra).put("title", title).put("body", "$title body").put("type", type).put("app_inbox_category", category)
        val connection = URL(server.url() + "v1/appinbox").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The server takes the message wrapped as smtPayload, next to an empty smtCustomPayload.
        connection.outputStream.use { it.write(JSONObject().put("smtPayload", payload).put("smtCustomPayload", JSONObject()).toString().toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("smtPayload").getString("trid")
    }

    private fun init() {
        inbox.initAppInboxSDK(app, SMTAppInboxData().apply { isSMTAppInboxEnabled = true; base_url = server.url() })
        // Waits until the inbox has stored at least one message from the server.
        settle { inbox.getAppInboxMessages(SMTAppInboxMessageType.ALL)!!.isNotEmpty() }
    }

    private fun open(rows: Int) {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Without a container the inbox starts SMTInboxActivity. Robolectric only records that
        // start, so the activity is built from the recorded intent.
        inbox.displayAppInbox(host)
        activity = Robolectric.buildActivity(SMTInboxActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        list = activity.findViewById(R.id.notifications_list)
        settle { list.childCount == rows }
    }

    private fun printRows(label: String) {
        println("-- $label")
        for (i in 0 until list.childCount) println("row ${i + 1}: " + visibleTexts(list.getChildAt(i)).joinToString(" | "))
    }

    /**
     * Reads the adapter's data, not the laid-out rows, so titles come in list order even for rows
     * that are not drawn.
     */
    private fun shown() = (list.adapter as InboxAdapter).notifications.orEmpty().map { it.smtPayload.title }

    /**
     * Keeps the server's events whose payload trid matches, as event ids in arrival order.
     */
    private fun events(trid: String) = server.events().map { it.asJsonObject }
        .filter { it["payload"].asJsonObject["trid"].asString == trid }.map { it["eventId"].asInt }

    /**
     * null while the view shows no bitmap, so a width check fails until the image has loaded.
     */
    private fun width(row: View, id: Int) = (row.findViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap?.width


    /**
     * Polls up to 400 times, 25 ms apart, about ten seconds in all. Before each check it runs
     * pending main-looper work, so results posted from background threads arrive.
     */
    private fun settle(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}

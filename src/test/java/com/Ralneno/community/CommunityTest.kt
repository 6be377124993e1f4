/*
 * Drives the community chat, room moderation, notifications, reels and competition entry from
 * Splash, using a user whose token and profile the test stores beforehand. Each test signs in by
 * calling the backend directly, opens screens from the intents the app starts, and compares what
 * the rows show with what the backend returns for the same data. The private settle here asserts
 * that its condition was met, unlike the shared one, so a wait that times out fails at that step.
 * row measures and lays out a RecyclerView again on each call, so rows added after a send or
 * delete can be read.
 */
package com.Ralneno.community

import com.Ralneno.postToBackend
import com.Ralneno.showsImage
import com.Ralneno.startBackend
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.pedant.SweetAlert.SweetAlertDialog
import com.Ralneno.R
import com.Ralneno.screen.ChatRoomActivity
import com.Ralneno.screen.CompetationDetails_Activity
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.Splash
import com.Ralneno.util.PrefManager
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** Community chat, notifications, reels and competitions, from Splash against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            startBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The condition is checked once before the loop, so one that already holds costs no looper
     * pass; after 10 seconds without it, assertTrue fails the test here, at the wait itself.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            ok = done()
        }
        assertTrue(ok)
    }

    /** A call to the stand-in: its reply's data. */
    private fun call(path: String, body: String, token: String? = null): com.google.gson.JsonElement = postToBackend(path, body, token).get("data")

    /** Signs in (a new account unless an email is given) and stores token and profile as LoginActivity does. */
    private fun signIn(email: String? = null, password: String = "pw1"): JsonObject {
        // With no email, a fresh UUID address signs up a new learner with a fixed mobile, so
        // Splash sends it to HomeScreen; with an email, it logs into an existing account such as
        // the admin used below.
        val user = (if (email == null) call("user/mobile_login_signup", """{"email":"${UUID.randomUUID()}@example.com","name":"New Learner",
            "mobile":"9000000002","social_platform":"mannual","login_type":"signup","password":"pw1"}""")
        else call("user/mobile_login_signup", """{"email":"$email","password":"$password","login_type":"login"}""")).asJsonObject
        PrefManager(app).setUsertoken(user.get("token").asString)
        PrefManager(app).setProfile(user.toString())
        return user
    }

    private fun started(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so consecutive calls walk through the
        // screens in the order they were started.
        settle { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The caller picks T; because the cast is unchecked, a wrong T fails only where the result is
     * first used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    private fun home(): HomeScreen {
        // A signed-in user with a mobile is routed by Splash to HomeScreen, and open casts the
        // result to that type.
        Robolectric.buildActivity(Splash::class.java).setup()
        return open(started())
    }

    /** The list laid out, and the row at a position. */
    private fun row(list: RecyclerView, position: Int): View {
        // An exact 1080x4000 frame makes room for more rows than the default size would, so rows
        // far down the chat get view holders; a row that is still unbound makes
        // findViewHolderForAdapterPosition return null, and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Native graphics are needed for showsImage, which compares real pixel colours.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chatListOpensTheRoomWhereMessagesAreSentAndDeleted() {
        signIn()
        home().findViewById<View>(R.id.chat).performClick()
        val communities = open<Activity>(started()).findViewById<RecyclerView>(R.id.recycler_chat)
        // Exactly two communities are expected; the first row's title and subtitle are its name
        // and its last message with the sender.
        settle { (communities.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Guitar circle" to "Asha Rao: Post your chord questions here.",
            text(row(communities, 0), R.id.txt_title1) to text(row(communities, 0), R.id.txt_title2))
        val sent = text(row(communities, 0), R.id.txt_time)
        row(communities, 0).performClick()
        // The room is kept as a controller so it can be paused, stopped and destroyed at the end.
        val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, started()).setup()
        val room = screen.get()
        val rows = room.findViewById<RecyclerView>(R.id.recycler_chat)
        settle { room.chatList.size >= 4 }
        // seen is the size of the loaded history; the sent message must add exactly one row after
        // it, and deleting it must bring the size back to seen.
        val seen = room.chatList.size
        // the admin's image, video, audio and text are partner rows, with no block icon for a user
        assertEquals(listOf(1, 1, 1, 1), room.chatList.take(4).map { it.viewType })
        assertEquals(View.GONE, row(rows, 3).findViewById<View>(R.id.block).visibility)
        assertEquals(sent, text(row(rows, 3), R.id.timepartner)) // the list's last message, at the same time
        assertTrue(showsImage(row(rows, 0).findViewById(R.id.partnermineImage), room.chatList[0].messageContent))
        row(rows, 0).findViewById<View>(R.id.partnermineImage).performClick()
        val image = open<Activity>(started()) // DetailActivity
        // The detail screen receives the image URL as the transition name of its image view.
        assertEquals(room.chatList[0].messageContent, image.findViewById<View>(R.id.detailImage).transitionName)
        row(rows, 1).findViewById<View>(R.id.partnermineImage).performClick()
        val video = open<Activity>(started())
        assertEquals("ChatVideoPlayActivity" to room.chatList[1].messageContent, video.javaClass.simpleName to video.intent.getStringExtra("url"))
        // The audio row shows the voice player and hides the text view.
        assertEquals(View.VISIBLE, row(rows, 2).findViewById<View>(R.id.voicePlayerView).visibility)
        assertEquals(View.GONE, row(rows, 2).findViewById<View>(R.id.message).visibility)

        room.findViewById<EditText>(R.id.edtxt_message).setText("How do I hold a G chord?")
        room.findViewById<View>(R.id.btn_send).performClick()
        settle { room.chatList.size == seen + 1 }
        // viewType 0 marks the user's own row, against 1 for partner rows.
        assertEquals(0, room.chatList[seen].viewType)
        assertEquals("How do I hold a G chord?", text(row(rows, seen), R.id.message))
        row(rows, 3).performLongClick() // a partner's row: not the user's to delete
        row(rows, seen).performLongClick()
        // The earlier long press on a partner's row must remove nothing: after the own message is
        // deleted, the list is back to seen rows and position 3 still holds the admin's text.
        settle { room.chatList.size == seen }
        assertEquals("Post your chord questions here.", room.chatList[3].messageContent)
        screen.pause().stop().destroy() // leaves the room
    }

    @Test
    fun anAdminSeesAJoinThenBlocksTheSenderAndDeletesTheMessage() {
        signIn("asha@example.com", "asha123")
        // The room intent is built by hand from the community id and name; the admin's screen gets
        // userid "2", and the learner's screen its own account id.
        val room = Intent(app, ChatRoomActivity::class.java).putExtra("id", "c1").putExtra("type", "Guitar circle").putExtra("img", "")
        val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, Intent(room).putExtra("userid", "2")).setup()
        val admin = screen.get()
        settle { admin.chatList.size >= 4 }
        assertEquals(0, admin.chatList[0].viewType) // the admin's own rows
        val learner = Robolectric.buildActivity(ChatRoomActivity::class.java,
            Intent(room).putExtra("userid", signIn().get("id").asString)).setup()
        settle { learner.get().chatList.size >= 4 && admin.chatList.last().viewType == 2 }
        val rows = admin.findViewById<RecyclerView>(R.id.recycler_chat)
        assertEquals("New Learner has entered the room", text(row(rows, admin.chatList.size - 1), R.id.text))
        learner.get().findViewById<EditText>(R.id.edtxt_message).setText("Hello circle")
        learner.get().findViewById<View>(R.id.btn_send).performClick()
        settle { admin.chatList.last().messageContent == "Hello circle" }
        val hello = admin.chatList.size - 1
        assertEquals(1, admin.chatList[hello].viewType)
        signIn("asha@example.com", "asha123") // the admin's token again
        // The block icon is read only after the admin's token is stored again, because the
        // learner's sign-in replaced it.
        val block = row(rows, hello).findViewById<View>(R.id.block)
        assertEquals(View.VISIBLE, block.visibility)
        block.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "User blocked" }
        row(rows, hello).performLongClick() // an admin deletes anyone's message
        // The delete must reach both rooms: the admin's list shrinks back to hello rows, and the
        // learner's no longer holds the message.
        settle { admin.chatList.size == hello && learner.get().chatList.none { it.messageContent == "Hello circle" } }
        learner.pause().stop().destroy()
        // Closing the learner's room must show up in the admin's list as a viewType 3 row.
        settle { admin.chatList.last().viewType == 3 }
        screen.pause().stop().destroy()
    }

    @Test
    fun notificationsShowLocalTimesAndThePopupReportsTheViewAndOpensTheLink() {
        val zone = TimeZone.getDefault()
        // A zone with a half-hour offset makes the UTC-to-local conversion visible in the minutes;
        // the old default is restored in finally so other tests keep the JVM's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            signIn()
            val home = home()
            val badge = home.findViewById<TextView>(R.id.notibadge)
            assertEquals("2", badge.text.toString())
            home.findViewById<View>(R.id.notifiy).performClick()
            val list = open<Activity>(started()).findViewById<RecyclerView>(R.id.recycler_chat)
            settle { list.adapter?.itemCount == 2 }
            // Fetched again on each call, so the view count seen after the popup opens is current.
            fun sent() = call("push-notification/get-all-sent-push-notification", "{}").asJsonArray[0].asJsonObject
            val first = sent()
            // sentTime is parsed as UTC and shown as hh:mm a in the default zone; for example,
            // 10:00:00.000Z becomes 03:30 PM at +05:30.
            val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            assertEquals(SimpleDateFormat("hh:mm a", Locale.getDefault()).format(utc.parse(first.get("sentTime").asString)!!),
                text(row(list, 0), R.id.txt_time))

            row(list, 0).performClick()
            val popup = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("\"Dance Grooves is live.\"", popup.findViewById<TextView>(R.id.tips_maintxt).text.toString())
            // Opening the popup must raise the notification's view count on the backend by exactly
            // one.
            settle { sent().get("views").asInt == first.get("views").asInt + 1 }
            popup.findViewById<View>(R.id.link).performClick()
            val web = open<Activity>(started()).findViewById<WebView>(R.id.webview) // WebsiteView
            assertEquals(first.get("promoLink").asString, shadowOf(web).lastLoadedUrl)

            row(list, 1).performClick() // no link: the popup offers none
            assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.link).visibility)
            // Clicking id11 must hide the badge that showed "2".
            home.findViewById<View>(R.id.id11).performClick()
            assertEquals(View.GONE, badge.visibility)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun reelsShowTheFeedAndALikeIsSavedAndTakenBack() {
        val token = signIn().get("token").asString
        val home = home()
        // Selecting the reels tab loads the feed; the wait covers the pager's adapter getting its
        // items.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_reels
        settle { (home.findViewById<ViewPager2>(R.id.viewPagerVideos)?.adapter?.itemCount ?: 0) > 0 }
        // A ViewPager2's first child is its internal RecyclerView, so row can lay it out and give
        // the first page.
        val page = row(home.findViewById<ViewPager2>(R.id.viewPagerVideos).getChildAt(0) as RecyclerView, 0)
        fun reel() = call("competition-submission/get-reels?page=1", "{}", token).asJsonArray[0].asJsonObject
        val first = reel()
        assertEquals(first.get("userName").asString, text(page, R.id.reelname))
        assertEquals(first.get("description").asString, text(page, R.id.reeldesc))
        val likes = first.get("likeCount").asInt
        assertEquals(likes.toString(), text(page, R.id.count))

        val like = page.findViewById<ImageView>(R.id.unlike)
        // A like changes the icon and count at once, without waiting for the backend, and only
        // then is the backend's like flag awaited; the second click restores both locally and on
        // the backend.
        like.performClick()
        assertEquals(R.drawable.feel, shadowOf(like.drawable).createdFromResId)
        assertEquals((likes + 1).toString(), text(page, R.id.count))
        settle { reel().get("like").asBoolean }
        like.performClick()
        assertEquals(R.drawable.unfeel, shadowOf(like.drawable).createdFromResId)
        assertEquals(likes.toString(), text(page, R.id.count))
        settle { !reel().get("like").asBoolean && reel().get("likeCount").asInt == likes }

        page.findViewById<View>(R.id.share).performClick()
        // The share intent is wrapped in a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Here is the share content body " + first.get("fileUrl").asString, shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The competition card at a position, opened from the home tab. */
    private fun competition(position: Int): Activity {
        val home = home()
        home.findViewById<View>(R.id.id31).performClick()
        // Exactly two competition cards are expected: position 0 is the album 101 competition and
        // position 1 is the album 102 competition.
        settle { home.findViewById<RecyclerView>(R.id.recycler_competation)?.adapter?.itemCount == 2 }
        row(home.findViewById(R.id.recycler_competation), position).performClick()
        return open(started())
    }

    @Test
    fun participatingSendsTheFormThenOrdersTheEntryFee() {
        signIn()
        val details = competition(0)
        assertEquals("Voice of Tomorrow", text(details.window.decorView, R.id.ctitle))
        details.findViewById<View>(R.id.particapate).performClick()
        val form = ShadowAlertDialog.getLatestAlertDialog()
        form.findViewById<EditText>(R.id.edtxt_stdname).setText("New Learner")
        form.findViewById<EditText>(R.id.edtxt_age).setText("21")
        form.findViewById<EditText>(R.id.edtxt_location).setText("Pune")
        form.findViewById<View>(R.id.btn_sub).performClick()
        val pay = started()
        // Submitting the form starts payment with amount "99" for album "101".
        assertEquals(listOf("99", "101"), listOf(pay.getStringExtra("amount"), pay.getStringExtra("albumid")))
        val payment = open<Activity>(pay) // PaymentActivity; the billing stand-in answers unpaid
        // Payment must end with the fail card showing.
        settle { payment.findViewById<View>(R.id.failcard).visibility == View.VISIBLE }
    }

    @Test
    fun aPaidEntrantUploadsAVideoThatClosesWithTheResultThenPreviewsIt() {
        val token = signIn().get("token").asString
        call("mobile_order/apply-promocode", """{"promocode":"ALLFREE","albumId":"101"}""", token) // the fee, waived
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val details = competition(0)
        // After the promo code, the details screen must show the upload button.
        settle { details.findViewById<View>(R.id.uplodvideo).visibility == View.VISIBLE }
        details.findViewById<View>(R.id.uplodvideo).performClick()
        val toUpload = started()
        val upload = open<Activity>(toUpload)
        upload.findViewById<View>(R.id.uplodvideo1).performClick() // no video chosen yet: nothing is sent
        upload.findViewById<View>(R.id.up).performClick()
        // A 2048-byte file in the cache is returned as the picked video, answering the intent that
        // the "up" click started.
        val file = File(app.cacheDir, "song.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(upload).receiveResult(started(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(View.VISIBLE, upload.findViewById<View>(R.id.videoView).visibility)
        upload.findViewById<EditText>(R.id.edtxt_desc).setText("My song")
        upload.findViewById<View>(R.id.uplodvideo1).performClick()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
        settle { upload.isFinishing }
        // The upload screen finishes with result code 123.
        assertEquals(123, shadowOf(upload).resultCode)

        // Robolectric does not carry the result between the two separately built activities, so it
        // is handed to details with the same request intent.
        shadowOf(details).receiveResult(toUpload, 123, shadowOf(upload).resultIntent)
        settle { details.findViewById<View>(R.id.previewvideo).visibility == View.VISIBLE }
        details.findViewById<View>(R.id.previewvideo).performClick()
        val preview = open<Activity>(started())
        assertTrue(shadowOf(preview.findViewById<VideoView>(R.id.pvideoView)).videoPath.endsWith("song.mp4"))
    }

    @Test
    fun anImageEntryIsSentAndShowsThePreview() {
        val token = signIn().get("token").asString
        call("mobile_order/apply-promocode", """{"promocode":"ALLFREE","albumId":"102"}""", token)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val details = competition(1)
        settle { details.findViewById<View>(R.id.uplodimg).visibility == View.VISIBLE }
        details.findViewById<View>(R.id.uplodimg).performClick()
        val file = File(app.cacheDir, "pose.png").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        // A 512-byte file is returned as the picked image; the entry goes out from the details
        // screen itself, with no upload screen in between.
        shadowOf(details).receiveResult(started(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle { details.findViewById<View>(R.id.previewvideo).visibility == View.VISIBLE }
        settle { (details as CompetationDetails_Activity).fileLink.isNotEmpty() }
        details.findViewById<View>(R.id.previewvideo).performClick()
        // The preview gets the uploaded link, which must contain "/files/".
        assertTrue(started().getStringExtra("videolink")!!.contains("/files/"))
        val entered = call("competition/get-all-competition", "{}", token).asJsonArray.map { it.asJsonObject }
        // The backend must now mark competition 102 as participated for this user.
        assertTrue(entered.first { it.get("competition_id").asInt == 102 }.get("is_participated").asBoolean)
    }
}

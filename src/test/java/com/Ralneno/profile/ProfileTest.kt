/*
 * Exercises the profile page, ProfileFragment built as an activity, through Robolectric against a
 * backend started once for the class. Each test makes a new learner with a random email, sends
 * profile fields through update_profile and, if allCourses is set, redeems the ALLFREE promocode.
 * It then stores the token and profile in PrefManager. open() builds the page and waits until the
 * progress reply succeeds. Tests then tap rows, buttons and dialogs, and read toasts, queued
 * intents, Downloads files and bytes shared through FileProvider. freshFileProvider runs before
 * every test, so storage paths and provider roots match that test's storage.
 */
package com.Ralneno.profile

import com.Ralneno.postToBackend
import com.Ralneno.settle
import com.Ralneno.startBackend
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.Ralneno.R
import com.Ralneno.fragment.ProfileFragment
import com.Ralneno.screen.Certificate_List
import com.Ralneno.screen.EditProfileActivity
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.LandingActivity
import com.Ralneno.screen.LessonActivity
import com.Ralneno.screen.Splash
import com.Ralneno.util.PrefManager
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL
import java.time.Duration
import java.util.UUID

/** The profile jobs, from the drawer's ProfileFragment, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            startBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One PrefManager for the test: signIn writes through it, and the edit and logout tests read
     * the stored profile and token back from it.
     */
    private val prefs = PrefManager(app)

    /**
     * Public folders under the external storage root, as on a device (Robolectric keeps them apart); and FileProvider
     * keeps its roots in a static cache, which would hold an earlier test's folder.
     */
    @Before
    fun freshFileProvider() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // sCache is private and static, so it is replaced with an empty map by reflection; the
        // next lookup then builds roots from this test's storage paths.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        // The provider is created with the manifest's own ProviderInfo and its meta-data, which
        // FileProvider reads its path roots from, so Uris under the authority checked in shared()
        // resolve.
        val info = app.packageManager.getProviderInfo(ComponentName(app, FileProvider::class.java), PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(FileProvider::class.java).create(info)
    }

    /**
     * Returns the whole reply, so callers unwrap data themselves where they need it.
     */
    private fun call(path: String, body: String, token: String? = null): JsonObject = postToBackend(path, body, token)

    /** A new learner on the stand-in, signed in as LoginActivity stores it; fields as update_profile takes them. */
    private fun signIn(fields: String = "", allCourses: Boolean = false): JsonObject {
        // A random email gives each call a separate account, so coupons, progress and profile data
        // from one test do not reach another.
        val email = UUID.randomUUID().toString() + "@example.com"
        val token = call("user/mobile_login_signup", """{"email":"$email","name":"Ria Das","mobile":"9000000003",
            "social_platform":"mannual","login_type":"signup","password":"pw1","deviceType":"android"}""")
            .getAsJsonObject("data").get("token").asString
        // With allCourses the ALLFREE promocode is redeemed before the profile update, so the
        // account has every course before the page first loads.
        if (allCourses) call("mobile_order/verify_promocode", """{"promocode":"ALLFREE","source":"android"}""", token)
        // fields is placed between braces as raw JSON members, so it must be empty or a
        // comma-separated list of "key":"value" pairs; the profile stored is the server's reply,
        // not the fields sent.
        val user = call("user/update_profile", "{$fields}", token).getAsJsonObject("data")
        prefs.setUsertoken(token)
        prefs.setProfile(user.toString())
        prefs.setCapinterest(true)
        return user
    }

    /** The profile page once its profile and progress replies are in. */
    private fun open(intent: Intent? = null): ActivityController<ProfileFragment> {
        // A null intent lets Robolectric make a default launch intent; the drawer test passes the
        // intent that the menu started.
        val page = Robolectric.buildActivity(ProfileFragment::class.java, intent).setup()
        // A successful progress reply is the ready signal; the idle that follows runs the
        // main-thread work queued when the reply arrived.
        settle { page.get().viewModel.getProgress().value?.status == unnamed.Status.SUCCESS }
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.tapRow(list: Int, position: Int, part: Int = View.NO_ID) {
        // The 100 ms advance lets the list finish its posted layout before a holder is looked up;
        // a row that is not bound gives null, and the !! then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
        (if (part == View.NO_ID) row else row.findViewById<View>(part)).performClick()
    }

    /**
     * Takes the next queued intent without waiting, so it is used only after clicks that start a
     * screen synchronously.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** The file that a share chooser hands on, read back through its content Uri. */
    private fun shared(chooser: Intent): ByteArray {
        // Unwraps the chooser to the inner send intent and its stream Uri, checks that the Uri
        // uses the app's provider authority, and reads the file through the content resolver,
        // which is served by the FileProvider set up before each test.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.Ralneno.provider", uri.authority)
        return app.contentResolver.openInputStream(uri)!!.readBytes()
    }

    /**
     * Matches Downloads files by name prefix, so a saved certificate is found whatever the page
     * adds after the prefix; the !! fails if the folder does not exist.
     */
    private fun downloads(prefix: String) =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!
            .filter { it.name.startsWith(prefix) }

    @Test
    fun drawerOpensTheProfileWithItsCoursesAndACourseOpens() {
        // City, state, about text and certificate name bring the profile to 100%, and the header
        // shows them joined as city,state.
        signIn(""""certificatename":"Ria Das","city":"Goa","state":"GA","about_me":"Drums"""", allCourses = true)
        Robolectric.buildActivity(Splash::class.java).setup()
        var next: Intent? = null
        // The condition stores each polled intent and is true once Splash has queued one;
        // HomeScreen is built from it.
        settle { next = shadowOf(app).nextStartedActivity; next != null }
        val home = Robolectric.buildActivity(HomeScreen::class.java, next).setup().get()
        home.findViewById<NavigationView>(R.id.new_nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        // The drawer action may queue more than one intent, so the sequence skips queued intents
        // until it reaches the profile page's; if none is left, the sequence ends and first()
        // throws.
        val drawer = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component!!.className == ProfileFragment::class.java.name }
        val page = open(drawer).get()
        assertEquals("Ria Das", page.text(R.id.name))
        assertEquals("Goa,GA", page.text(R.id.citystate))
        assertEquals("Drums", page.text(R.id.about))
        // The badge is compared by the resource id that Robolectric recorded when it created the
        // drawable.
        assertEquals(R.drawable.grey, shadowOf(page.findViewById<ImageView>(R.id.badge).drawable).createdFromResId)
        assertEquals("Profile 100%", page.text(R.id.pbartxt))
        // ALLFREE gave the account three courses, and tapping row 0 opens the lessons screen for
        // courseId 1.
        assertEquals(3, page.findViewById<RecyclerView>(R.id.recycler_courses).adapter!!.itemCount)
        page.tapRow(R.id.recycler_courses, 0)
        val course = started()
        assertEquals(LessonActivity::class.java.name, course.component!!.className)
        assertEquals(1, course.getIntExtra("courseId", 0))
    }

    @Test
    fun progressChartShowsTheTappedCourse() {
        val user = signIn(""""certificatename":"Ria Das"""", allCourses = true)
        // a quarter of Dance Grooves' one lesson (id 7, 540 s) watched
        call("tracking/create-video-track", """{"courseId":3,"userId":${user.get("id")},"lessonId":7,"lessonLength":540,"lessonProgress":135}""")
        val page = open().get()
        assertEquals("Complete\n0%", page.text(R.id.complete1))
        // Row 2 is Dance Grooves: 135 of 540 seconds is 25% complete, which leaves 75% pending.
        page.tapRow(R.id.recycler_coursesanlysis, 2, R.id.custom_layout)
        assertEquals("Complete\n25%", page.text(R.id.complete1))
        assertEquals("Pending\n75%", page.text(R.id.pending1))
        // Row 0 has no tracked progress, so it reads 100% pending.
        page.tapRow(R.id.recycler_coursesanlysis, 0, R.id.custom_layout)
        assertEquals("Pending\n100%", page.text(R.id.pending1))
        // holeColor is private in PieChart, so it is read by reflection to check that the chart's
        // center is drawn in the app's black.
        val hole = PieChart::class.java.getDeclaredField("holeColor").apply { isAccessible = true }
        assertEquals(ContextCompat.getColor(app, R.color.black), hole.get(page.findViewById<PieChart>(R.id.piechart)))
    }

    @Test
    fun certificatesStayLockedUntilTheProfileIsComplete() {
        // No profile fields are sent, so the profile stands at 30% and the certificates stay
        // locked even with every course owned.
        signIn(allCourses = true)
        val page = open().get()
        assertEquals("Profile 30%", page.text(R.id.pbartxt))
        page.tapRow(R.id.recycler_certificate, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("please complete your profile", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, page.findViewById<View>(R.id.certui).visibility)
    }

    @Test
    fun certificateIsShownDownloadedAndShared() {
        signIn(""""certificatename":"Ria Das"""", allCourses = true)
        // Storage permissions are granted first, so the download does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = open().get()
        page.tapRow(R.id.recycler_certificate, 0)
        settle { page.findViewById<View>(R.id.certui).visibility == View.VISIBLE }
        // ISO-8859-1 maps each byte to exactly one char, so the text checks run on the raw PDF
        // bytes.
        val pdf = String(page.pdfBytes, Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Ria Das"))
        page.findViewById<View>(R.id.download).performClick()
        assertEquals("Downloaded Successfully", ShadowToast.getTextOfLatestToast())
        // The filter skips a file named exactly guitar-from-zero.pdf, so the match is a saved file
        // that has the same prefix but another name.
        assertArrayEquals(page.pdfBytes, downloads("guitar-from-zero").first { it.name != "guitar-from-zero.pdf" }.readBytes())
        page.findViewById<View>(R.id.share).performClick()
        assertArrayEquals(page.pdfBytes, shared(started()))
    }

    @Test
    fun seeAllListsTheCertificatesToViewDownloadAndShare() {
        signIn(""""certificatename":"Ria Das"""", allCourses = true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        open().get().findViewById<View>(R.id.seeall_certi).performClick()
        val list = Robolectric.buildActivity(Certificate_List::class.java, started()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.findViewById<RecyclerView>(R.id.recyclerlist_certificate).adapter!!.itemCount)
        // Row 2 of the full list is the Dance Grooves certificate, which the PDF text check
        // confirms.
        list.tapRow(R.id.recyclerlist_certificate, 2)
        settle { list.findViewById<View>(R.id.certui1).visibility == View.VISIBLE }
        assertTrue(String(list.pdfBytes, Charsets.ISO_8859_1).contains("has completed Dance Grooves"))
        list.findViewById<View>(R.id.download1).performClick()
        // Exactly one dance-grooves file shows that the download wrote a single file.
        assertEquals(1, downloads("dance-grooves").size)
        list.findViewById<View>(R.id.share1).performClick()
        assertArrayEquals(list.pdfBytes, shared(started()))
    }

    private fun redeem(page: ProfileFragment, code: String) {
        page.findViewById<EditText>(R.id.edtxt_coupon).setText(code)
        page.findViewById<View>(R.id.apply).performClick()
        // The result panel shows for valid and invalid codes alike, so callers check the message
        // text after this returns.
        settle { page.findViewById<View>(R.id.couponsuccessfail).visibility == View.VISIBLE }
    }

    @Test
    fun emptyAndInvalidCouponsAreTurnedDown() {
        signIn()
        val page = open().get()
        // Apply with an empty field only shows a toast and does not open the result panel.
        page.findViewById<View>(R.id.apply).performClick()
        assertEquals("Enter your coupon code", ShadowToast.getTextOfLatestToast())
        redeem(page, "NOSUCH")
        assertEquals("Invalid Coupon Code", page.text(R.id.tx1))
        // Continue after a refused code brings back lin1 and starts no screen.
        page.findViewById<View>(R.id.couponcontinue1).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.lin1).visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun validCouponsCreditTheCourseOrAllAndLeadOn() {
        signIn()
        val page = open().get()
        redeem(page, "GUITARFREE")
        assertEquals("You now have access to Guitar from Zero course", page.text(R.id.tx2))
        page.findViewById<View>(R.id.couponcontinue1).performClick()
        // A single-course code leads on to that course's lessons screen, course 1.
        assertEquals(1, started().getIntExtra("courseId", 0))
        // A new page is opened to read the course list reloaded from the backend, while the first
        // page stays open and takes the second code.
        assertEquals(1, open().get().findViewById<RecyclerView>(R.id.recycler_courses).adapter!!.itemCount)
        redeem(page, "ALLFREE")
        assertEquals("You Now Have Access To All Brightpath Courses", page.text(R.id.tx2))
        page.findViewById<View>(R.id.couponcontinue1).performClick()
        val home = started()
        assertEquals(HomeScreen::class.java.name, home.component!!.className)
        // CLEAR_TASK is tested with a bit mask because the intent can carry other flags as well.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(3, open().get().findViewById<RecyclerView>(R.id.recycler_courses).adapter!!.itemCount)
    }

    private fun editProfile(page: ProfileFragment): EditProfileActivity {
        page.findViewById<View>(R.id.editp).performClick()
        return Robolectric.buildActivity(EditProfileActivity::class.java, started()).setup().get()
    }

    @Test
    fun editedProfileIsSavedStoredAndShown() {
        signIn()
        val page = open()
        val edit = editProfile(page.get())
        val fields = mapOf(R.id.edtxt_fname to "Rita", R.id.edtxt_lname to "Dey", R.id.edtxt_certificatename to "Rita Dey",
            R.id.edtxt_pincode to "403001", R.id.edtxt_city to "Panaji", R.id.edtxt_state to "GA", R.id.edtxt_age to "30",
            R.id.edtxt_profession to "Drummer", R.id.edtxt_aboutme to "Grooves")
        edit.findViewById<View>(R.id.btn_update).performClick()
        // Update with empty fields is refused with the mandatory-fields toast.
        assertEquals(edit.getString(R.string.string_allfieldmandatory), ShadowToast.getTextOfLatestToast())
        fields.forEach { (id, text) -> edit.findViewById<EditText>(id).setText(text) }
        edit.findViewById<View>(R.id.btn_update).performClick()
        // The edit screen finishes once the save succeeds, and only then are the toast and the
        // stored profile checked.
        settle { edit.isFinishing }
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        // The stored profile holds the name under certificateName, the key of the saved reply, not
        // under a form field's id.
        val stored = JsonParser.parseString(prefs.profile).asJsonObject
        assertEquals("Rita Dey", stored.get("certificateName").asString)
        // Pausing and resuming the same page shows the new name and city without reopening it, as
        // the page reads the profile again when it resumes.
        page.pause().resume()
        assertEquals("Rita Dey", page.get().text(R.id.name))
        assertEquals("Panaji,GA", page.get().text(R.id.citystate))
    }

    @Test
    fun pickedPhotoIsUploadedAndShown() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val edit = editProfile(open().get())
        edit.findViewById<View>(R.id.txt_addphoto).performClick()
        // Add photo starts a picker for a result. The test answers it with a content Uri whose
        // stream is registered on the content resolver shadow.
        val pick = shadowOf(edit).nextStartedActivityForResult
        val photo = Uri.parse("content://com.android.providers.media.documents/document/me.png")
        // The test expects these same bytes to be served back from the uploaded file's URL.
        val png = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(png))
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        settle { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.isShowing == true }
        // The upload starts only after the confirm button of the SweetAlert dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        settle { edit.viewModel.getUpload().value?.status == unnamed.Status.SUCCESS }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("File uploaded", ShadowToast.getTextOfLatestToast())
        val url = edit.obj.profilePic!!
        // The uploaded URL is fetched over the network and compared byte for byte with what was
        // picked.
        assertArrayEquals(png, URL(url).readBytes())
    }

    @Test
    fun logoutClearsTheLoginAndGoesBackToTheStart() {
        signIn()
        val page = open().get()
        page.findViewById<View>(R.id.logout).performClick()
        // Confirming logs out: the profile becomes an empty string, the token null, the landing
        // screen starts and the page finishes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        assertEquals("", prefs.profile)
        assertNull(prefs.usertoken)
        assertEquals(LandingActivity::class.java.name, started().component!!.className)
        assertTrue(page.isFinishing)
    }
}

/*
 * Drives the account screens under Robolectric against the backend the class starts, and checks
 * both what the screens do and what the backend then holds. Each test opens a screen, often from
 * whatever Splash starts, then types into fields, clicks, and reads the next started intent, the
 * latest toast or the shared preferences. nextIntent and toastOf pump the main looper through
 * settle until something new appears. signedIn creates an account directly on the backend and
 * writes its token and profile into PrefManager, so Splash routes the way it would for a signed-in
 * user.
 */
package com.Ralneno.account

import com.Ralneno.postToBackend
import com.Ralneno.settle
import com.Ralneno.startBackend
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.ColorPickersample
import com.Ralneno.R
import com.Ralneno.model.LoginData
import com.Ralneno.model.ReqInterestModel
import com.Ralneno.model.ReqQuestionModel
import com.Ralneno.screen.ForgotPasswordActivity
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.InterestActivity
import com.Ralneno.screen.LandingActivity
import com.Ralneno.screen.LoginActivity
import com.Ralneno.screen.QuestionActivity
import com.Ralneno.screen.Splash
import com.Ralneno.util.PrefManager
import com.facebook.FacebookSdk
import com.google.gson.Gson
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.UUID

/** The account jobs from the start: landing, login, sign-up, social sign-in, forgot password, add mobile, onboarding. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        /**
         * Runs once before any test of the class; startBackend returns at once when backend.url is
         * already set, so classes run in one JVM share one backend.
         */
        @BeforeClass @JvmStatic
        fun backend() {
            startBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assertions on the token, profile, interest and capinterest values read through this
     * PrefManager, so they see what the screens stored.
     */
    private val prefs = PrefManager(app)

    /** The next screen the app starts, as an intent. */
    private fun nextIntent(): Intent {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
        // following screen; if none starts within settle's 10 seconds, next stays null and the !!
        // below fails the test.
        settle { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The activity class comes from the intent's component name as a string, hence the unchecked
     * cast; setup runs it through create, start, resume and visible before the test touches its
     * views.
     */
    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun fromSplash(): Intent {
        // The Splash controller is dropped, since only the intent it starts matters, and that
        // intent depends on what is already in prefs: nothing, a user without a mobile, or a user
        // with pending interests.
        Robolectric.buildActivity(Splash::class.java).setup()
        return nextIntent()
    }

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<TextView>(id).setText(text)

    /** Clicks and gives the text of the toast that follows. */
    private fun toastOf(screen: Activity, id: Int): String {
        // The count is taken before the click so the wait ends only on a toast shown by this
        // click, not on one left over from an earlier step.
        val before = ShadowToast.shownToastCount()
        click(screen, id)
        settle { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Reads back the stored profile JSON as LoginData, so tests can check the mobile, email and
     * firstName the screens saved.
     */
    private fun profile() = Gson().fromJson(prefs.profile, LoginData::class.java)

    /** A call to the backend stand-in, as the test's own client. */
    private fun api(path: String, body: String, token: String? = null): JsonObject = postToBackend(path, body, token)

    /**
     * Logs in directly on the backend; tests compare its data.token with the stored token and,
     * after a password change, read meta.flag as SUCCESS or FAIL.
     */
    private fun serverLogin(email: String, password: String) =
        api("user/mobile_login_signup", """{"email":"$email","login_type":"login","password":"$password"}""")

    /** A new account, signed in as LoginActivity leaves it: token and profile JSON in the prefs. */
    private fun signedIn(mobile: String, password: String = "pw1"): JsonObject {
        // A random UUID address makes every call a new account, so tests never collide on an
        // existing user; passing an empty mobile gives an account that the screens route to
        // ColorPickersample.
        val email = UUID.randomUUID().toString() + "@example.com"
        val user = api("user/mobile_login_signup", """{"email":"$email","name":"New Learner","mobile":"$mobile",
            "social_platform":"mannual","login_type":"signup","password":"$password"}""").getAsJsonObject("data")
        // The returned user object lets tests read the email, token or id of the account they just
        // created.
        prefs.setUsertoken(user.get("token").asString)
        prefs.setProfile(user.toString())
        return user
    }

    @Test
    fun landingThenEmailLoginStoresTheUserAndRoutesByMobile() {
        val landing = build(fromSplash())
        assertTrue(landing is LandingActivity)
        click(landing, R.id.landing_login)
        val login = build(nextIntent())
        // The first click has every field empty and must give the all-fields toast; the wrong
        // password then gives the backend's own error text.
        assertEquals(app.getString(R.string.string_allfieldmandatory), toastOf(login, R.id.btn_login))
        type(login, R.id.edtxt_email, "demo@example.com")
        type(login, R.id.edtxt_pass, "wrong")
        assertEquals("Invalid email or password", toastOf(login, R.id.btn_login))
        type(login, R.id.edtxt_pass, "demo123")
        click(login, R.id.btn_login)
        // The demo account has a mobile, so login lands on HomeScreen; its stored token must equal
        // the one a fresh backend login returns for the same credentials.
        assertEquals(HomeScreen::class.java.name, nextIntent().component!!.className)
        assertEquals(serverLogin("demo@example.com", "demo123").getAsJsonObject("data").get("token").asString, prefs.usertoken)
        assertEquals("9000000001", profile().mobile)

        // Same form, but for an account signed up with an empty mobile: login must route to
        // ColorPickersample instead of HomeScreen.
        val noMobile = signedIn("").get("email").asString
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(again, R.id.edtxt_email, noMobile)
        type(again, R.id.edtxt_pass, "pw1")
        click(again, R.id.btn_login)
        assertEquals(ColorPickersample::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun signupFormChecksItsFieldsThenCreatesTheAccount() {
        click(build(fromSplash()), R.id.landing_signup)
        val signup = build(nextIntent())
        assertEquals(app.getString(R.string.string_allfieldmandatory), toastOf(signup, R.id.btn_singup))
        // Validation order is checked one field at a time: with the email, phone and password
        // fields filled, the invalid email is reported first; once the email is valid, the
        // two-digit phone is reported next.
        type(signup, R.id.edtxt_email, "not an email")
        type(signup, R.id.edtxt_phoneno, "12")
        type(signup, R.id.edtxt_password, "secret1")
        assertEquals(app.getString(R.string.string_validemail), toastOf(signup, R.id.btn_singup))
        val email = UUID.randomUUID().toString() + "@example.com"
        type(signup, R.id.edtxt_email, email)
        assertEquals(app.getString(R.string.string_validphone), toastOf(signup, R.id.btn_singup))
        type(signup, R.id.edtxt_phoneno, "9000000003")
        type(signup, R.id.edtxt_name, "Asha Rao")
        // Only with the name also filled does the form sign up and open HomeScreen.
        click(signup, R.id.btn_singup)
        assertEquals(HomeScreen::class.java.name, nextIntent().component!!.className)
        // Only the first word of the typed name becomes firstName: "Asha Rao" gives "Asha".
        assertEquals("Asha", profile().firstName)
        // A backend login with the typed password returns the stored token, which shows the
        // account was created with that password.
        assertEquals(prefs.usertoken, serverLogin(email, "secret1").getAsJsonObject("data").get("token").asString)
    }

    @Test
    fun facebookAndGoogleSignInSignUpWithThePlatformAndSocialId() {
        val facebook = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The Facebook button signs in as the SDK's test user without any chooser, and lands on
        // ColorPickersample.
        click(facebook, R.id.fb)
        assertEquals(ColorPickersample::class.java.name, nextIntent().component!!.className)
        assertEquals(FacebookSdk.TEST_USER_EMAIL, profile().email)
        // A second backend signup with the same platform and social id returns the stored token,
        // so the click created or matched that exact social account.
        val again = api("user/mobile_login_signup", """{"email":"${FacebookSdk.TEST_USER_EMAIL}","social_platform":"facebook",
            "social_id":"${FacebookSdk.TEST_USER_ID}","login_type":"signup"}""")
        assertEquals(prefs.usertoken, again.getAsJsonObject("data").get("token").asString)

        val google = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(google, R.id.google)
        // Google sign-in starts an activity for a result; the test hands that same intent back as
        // the result data, so the email extra it carries is what ends up in the profile.
        val chooser = nextIntent()
        shadowOf(google).receiveResult(chooser, Activity.RESULT_OK, chooser)
        assertEquals(ColorPickersample::class.java.name, nextIntent().component!!.className)
        assertEquals(chooser.getStringExtra("email"), profile().email)
        assertEquals("Test", profile().firstName)
    }

    @Test
    fun forgotPasswordSendsAnOtpThenSetsTheNewPassword() {
        val email = signedIn("9000000004", "old1").get("email").asString
        click(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), R.id.txt_forgotpass)
        val forgot = build(nextIntent()) as ForgotPasswordActivity
        type(forgot, R.id.edtxt_emailphone, email)
        // The OTP is read from standard output, so output is captured while the send click runs
        // and restored in finally even when the toast assertion fails.
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            assertEquals("OTP sent to $email", toastOf(forgot, R.id.edtxt_send))
        } finally {
            System.setOut(out)
        }
        assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.layout_password).visibility)
        // The OTP is taken from a printed line of the form "OTP for <address>: <digits>".
        val otp = Regex("OTP for \\S+: (\\d+)").find(printed.toString())!!.groupValues[1]
        type(forgot, R.id.edtxt_otp, otp)
        type(forgot, R.id.edtxt_password, "new1")
        // A confirmation that differs from the new password must be refused with the confirm toast
        // before any change is made.
        type(forgot, R.id.edtxt_confpass, "new2")
        assertEquals(app.getString(R.string.string_confpassword), toastOf(forgot, R.id.edtxt_send))
        type(forgot, R.id.edtxt_confpass, "new1")
        assertEquals("Password changed", toastOf(forgot, R.id.edtxt_send))
        // On success the screen finishes, and the backend now refuses the old password with flag
        // FAIL and accepts the new one.
        assertTrue(forgot.isFinishing)
        assertEquals("FAIL", serverLogin(email, "old1").getAsJsonObject("meta").get("flag").asString)
        assertEquals("SUCCESS", serverLogin(email, "new1").getAsJsonObject("meta").get("flag").asString)
    }

    @Test
    fun addMobileReplacesTheProfileAndOpensHome() {
        val user = signedIn("")
        val picker = build(fromSplash())
        assertTrue(picker is ColorPickersample)
        // A signed-in user with an empty mobile is sent to ColorPickersample by Splash; continuing
        // without a number gives the toast, and continuing with one opens HomeScreen.
        assertEquals("please enter your mobile number", toastOf(picker, R.id.continue1))
        type(picker, R.id.edtxt_mob, "9000000005")
        click(picker, R.id.continue1)
        assertEquals(HomeScreen::class.java.name, nextIntent().component!!.className)
        // The stored profile gets the new mobile and keeps the account's email.
        assertEquals("9000000005", profile().mobile)
        assertEquals(user.get("email").asString, profile().email)
    }

    @Test
    fun onboardingSavesInterestsAndAnswersThenSplashGoesHome() {
        val token = signedIn("9000000006").get("token").asString
        // With interest "1", Splash opens InterestActivity, which the cast on the next line
        // requires; after the answers are saved, prefs.interest is "2" and Splash goes home.
        prefs.setInterest("1")
        val interests = build(fromSplash()) as InterestActivity
        val chips = interests.findViewById<RecyclerView>(R.id.interest_recycler)
        settle { (chips.adapter?.itemCount ?: 0) > 0 }
        assertEquals("please select your interest", toastOf(interests, R.id.btn_intcontinue))
        // The view model is called directly with an empty request to reach the empty path: the
        // toast reads "Nothing to save" and no screen starts.
        interests.viewModel.SaveInterest(token, ReqInterestModel())
        settle { ShadowToast.getTextOfLatestToast() == "Nothing to save" }
        assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // View holders exist only after measure and layout; clicks on positions 0, 2, 1 and 1
        // select three chips and then unselect position 1, leaving the two asserted below.
        chips.measure(0, 0)
        chips.layout(0, 0, 1080, 1920)
        for (position in listOf(0, 2, 1, 1)) chips.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.custom_layout).performClick()
        click(interests, R.id.btn_intcontinue)
        val questions = build(nextIntent()) as QuestionActivity
        assertEquals(listOf("Singing", "Dance"), interests.reqInterestModel.interest)

        assertEquals("please answer above question", toastOf(questions, R.id.btn_submit))
        questions.viewModel.SaveQuestion(token, ReqQuestionModel())
        settle { ShadowToast.getTextOfLatestToast() == "Nothing to save" }
        assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // item_yes and item_yn each answer a question, and item_p1 is clicked before the submits.
        click(questions, R.id.item_yes)
        click(questions, R.id.item_yn)
        click(questions, R.id.item_p1)
        click(questions, R.id.btn_submit)
        click(questions, R.id.btn_submit) // a second tap sends the same two answers
        assertEquals(HomeScreen::class.java.name, nextIntent().component!!.className)
        // Clears anything else started by the second submit, so the last fromSplash reads Splash's
        // own intent and not a leftover.
        shadowOf(app).clearNextStartedActivities()
        assertEquals(listOf("I want to be", "Yes, interested"), questions.reqQuestionModel.questions!!.map { it.answer })
        assertEquals("2", prefs.interest)
        assertTrue(prefs.capinterest)
        // The reply's user flags interestCaptured and questionsRecorded show that both saves
        // reached the backend.
        val saved = api("userconfig/create-user-config", "{}", token).getAsJsonObject("data").getAsJsonObject("user")
        assertTrue(saved.get("interestCaptured").asBoolean && saved.get("questionsRecorded").asBoolean)
        assertEquals(HomeScreen::class.java.name, fromSplash().component!!.className)
    }
}

/*
 * Walks purchase flows end to end through Robolectric, from Splash to the home screen, course
 * page, checkout and payment screens, with the backend started once for the class. Screens are
 * chained by taking the intent each one starts from the application shadow and building the next
 * activity from it. Results are handed back by returnResult once a screen has finished. Replies
 * arrive on the main looper, so most waits go through waitFor, which keeps idling that looper for
 * up to 10 seconds. Without the PaidCheckout shadow the payment ends on the fail card; tests
 * configured with it reach the success card.
 */
package com.Ralneno.purchase

import com.Ralneno.startBackend
import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.R
import com.Ralneno.fragment.DashboardFragment
import com.Ralneno.model.SignupReqModel
import com.Ralneno.networking.RetrofitBuilder
import com.Ralneno.screen.Calendly_Activity
import com.Ralneno.screen.CheckoutScreen
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.LessonActivity
import com.Ralneno.screen.PaymentActivity
import com.Ralneno.screen.Splash
import com.Ralneno.util.PrefManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Status
import java.time.Duration
import java.util.UUID

/** Checkout, payment, premium plans and one-to-one classes, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            startBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper, where Retrofit's replies arrive, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Each pass idles 10 ms of looper time and sleeps 5 ms of real time so that replies from
        // other threads can be posted. After 10 s of real time the loop stops, and assertTrue
        // fails if the condition still does not hold.
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** The screen started last, built from its intent. */
    private fun <T : Activity> next(screen: Class<T>): T {
        // Peeks first so that waiting does not consume the intent, then takes it and checks that
        // it targets the expected class before building that screen.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Hands a finished screen's result to the screen that started it. */
    private fun returnResult(from: Activity, to: Activity) {
        assertTrue(from.isFinishing)
        // The finished screen's result code and data are given to the starter by hand; the
        // assertion above makes sure the screen has finished before its result is read.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    private fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A new account, signed in as LoginActivity leaves it: token and profile in the prefs. */
    private fun signIn() {
        // Signs up through Retrofit on the test thread with a random email, so each call makes a
        // new account.
        val data = RetrofitBuilder.apiService.SIGNUP(SignupReqModel(UUID.randomUUID().toString() + "@example.com",
            "New Learner", "", "9000000002", "mannual", "", "signup", "pw1", "android")).execute().body()!!.data!!
        PrefManager(app).setUsertoken(data.token)
        // The profile is the signup data serialized with Gson.
        PrefManager(app).setProfile(Gson().toJson(data))
    }

    /** Splash with a signed-in user, up to the loaded dashboard of the home screen. */
    private fun home(): HomeScreen {
        signIn()
        Robolectric.buildActivity(Splash::class.java).setup()
        val home = next(HomeScreen::class.java)
        // The dashboard counts as loaded once its course list has rows.
        waitFor { home.findViewById<RecyclerView>(R.id.recycler_courses).adapter!!.itemCount > 0 }
        return home
    }

    /** From the start to the course page of a dashboard row, once loaded. */
    private fun coursePage(position: Int): LessonActivity {
        row(home().findViewById(R.id.recycler_courses), position).performClick()
        val lesson = next(LessonActivity::class.java)
        // A filled cele_name marks the course page as loaded.
        waitFor { text(lesson, R.id.cele_name).isNotEmpty() }
        return lesson
    }

    private fun buy(lesson: LessonActivity): CheckoutScreen {
        lesson.findViewById<View>(R.id.btn_buy).performClick()
        return next(CheckoutScreen::class.java)
    }

    private fun applyCoupon(checkout: CheckoutScreen, code: String, toast: String) {
        checkout.findViewById<EditText>(R.id.edtxt_coupon1).setText(code)
        checkout.findViewById<View>(R.id.capply).performClick()
        // Waits for the exact toast text, so a wrong or missing reply fails once the 10 s limit is
        // reached.
        waitFor { ShadowToast.getTextOfLatestToast() == toast }
    }

    private fun pay(checkout: CheckoutScreen): PaymentActivity {
        checkout.findViewById<View>(R.id.proceedpay).performClick()
        return next(PaymentActivity::class.java)
    }

    /** The one-to-one tab of the home screen, with its instructor cards loaded. */
    private fun oneToOne(home: HomeScreen): RecyclerView {
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_communit
        // The elvis binds tighter than the comparison, so a missing list or adapter counts as 0
        // rows.
        waitFor { home.findViewById<RecyclerView>(R.id.recycler_past)?.adapter?.itemCount ?: 0 > 0 }
        return home.findViewById(R.id.recycler_past)
    }

    @Test
    fun courseCheckoutWithACouponEndsOnTheFailCardOfTheUnpaidCheckout() {
        val lesson = coursePage(0)
        val checkout = buy(lesson)
        assertEquals("Music by Asha Rao", text(checkout, R.id.coursename))
        applyCoupon(checkout, "SAVE20", "Coupon applied: 20% off")
        assertEquals("- ₹ 99", text(checkout, R.id.discount))
        // The payable amount is shown with the discount already taken off; in the all-courses
        // test, 1999 less 20% shows 1600, so a discount of 399.8 comes out as 399.
        assertEquals("₹ 400", text(checkout, R.id.payamount))
        val payment = pay(checkout)
        assertEquals("standin-merchant-key", payment.intent.getStringExtra("key"))
        assertEquals("400", payment.intent.getStringExtra("amount"))
        // Without the PaidCheckout shadow the payment does not go through, so the fail card shows
        // and the success card does not.
        waitFor { shown(payment, R.id.failcard) }
        assertEquals("Guitar from Zero payment failed", text(payment, R.id.fcard_txt))
        assertFalse(shown(payment, R.id.successcard))
        payment.findViewById<View>(R.id.fail_try).performClick()
        returnResult(payment, checkout)
        // Try again finishes the payment screen, and its result handed to the checkout makes the
        // checkout finish as well.
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun allCoursesCheckoutRefusesAWrongCouponAndAFreeOneSkipsOrderAndPayment() {
        home().findViewById<View>(R.id.btn_getstart).performClick()
        val checkout = next(CheckoutScreen::class.java)
        assertEquals("All Courses", text(checkout, R.id.coursename))
        // A refused code leaves the full 1999.
        applyCoupon(checkout, "NOPE", "Invalid Coupon Code")
        assertEquals("₹ 1999", text(checkout, R.id.payamount))
        applyCoupon(checkout, "SAVE20", "Coupon applied: 20% off")
        assertEquals("₹ 1600", text(checkout, R.id.payamount))
        // Removing the coupon restores the full price and shows the coupon field again.
        checkout.findViewById<View>(R.id.remove).performClick()
        assertEquals("₹ 1999", text(checkout, R.id.payamount))
        assertTrue(shown(checkout, R.id.coupon))
        // A coupon that brings the price to 0: no order and no payment, the success card at once.
        applyCoupon(checkout, "ALLFREE", "Coupon applied: 100% off")
        // At 0 payable the pay button is hidden; proceed shows the success card directly and
        // starts no screen.
        assertFalse(shown(checkout, R.id.proceedpay))
        checkout.findViewById<View>(R.id.proceed).performClick()
        assertEquals("You now have access to All celebrity courses", text(checkout, R.id.success_text))
        assertNull(shadowOf(app).peekNextStartedActivity())
        checkout.findViewById<View>(R.id.donesuccess).performClick()
        // The done button finishes the checkout with result code 123, which is what the starting
        // screen receives.
        assertEquals(123, shadowOf(checkout).resultCode)
    }

    @Test @Config(shadows = [PaidCheckout::class])
    fun aPaidCheckoutRecordsTheOrderAndTheCourseReadsBought() {
        // Row 1 is bought through the PaidCheckout shadow, so the payment screen reaches its
        // success card.
        val lesson = coursePage(1)
        val checkout = buy(lesson)
        val payment = pay(checkout)
        waitFor { shown(payment, R.id.successcard) }
        assertEquals("Stage Acting Basics purchased successfully", text(payment, R.id.successcard_text))
        payment.findViewById<View>(R.id.done_success).performClick()
        // Results are handed back in order, payment to checkout and then checkout to course page,
        // after which the buy button is hidden.
        returnResult(payment, checkout)
        returnResult(checkout, lesson)
        waitFor { !shown(lesson, R.id.btn_buy) }
    }

    @Test @Config(shadows = [PaidCheckout::class])
    fun theUpsellAfterAPaymentPlacesThePaidAllAccessOrderFromHome() {
        val payment = pay(buy(coursePage(1)))
        waitFor { shown(payment, R.id.successcard) }
        assertTrue(shown(payment, R.id.offer_section))
        assertEquals("All courses", text(payment, R.id.allcourselabel))
        // buynow starts the home screen rather than a payment; the home screen carries the album
        // amount and starts the all-access payment itself.
        payment.findViewById<View>(R.id.buynow).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val shell = Robolectric.buildActivity(HomeScreen::class.java, shadowOf(app).nextStartedActivity).setup()
        val home = shell.get()
        assertEquals("1999", home.intent.getStringExtra("albumamount"))
        val allAccess = next(PaymentActivity::class.java)
        assertEquals("50", allAccess.intent.getStringExtra("albumid"))
        assertEquals("1999", allAccess.intent.getStringExtra("amount"))
        waitFor { shown(allAccess, R.id.successcard) }
        assertEquals("All courses purchased successfully", text(allAccess, R.id.successcard_text))
        assertFalse(shown(allAccess, R.id.offer_section))
        // back on the home screen, the home page loads again and places no second order
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.nav_fragment) as DashboardFragment
        var loads = 0
        var orders = 0
        // observeForever delivers the value the LiveData already holds, so the earlier successful
        // load counts as 1 and the reload after the result makes 2; orders counts only requests
        // that enter LOADING.
        dashboard.viewModel.getHomePage().observeForever { if (it.status == Status.SUCCESS) loads++ }
        dashboard.viewModel.getCreateOrder().observeForever { if (it.status == Status.LOADING) orders++ }
        allAccess.findViewById<View>(R.id.done_success).performClick()
        // The home screen is stopped before the result arrives and started again after it, as when
        // a user comes back from another screen.
        shell.pause().stop()
        returnResult(allAccess, home)
        shell.start().resume()
        waitFor { loads == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, orders)
        assertNull(shadowOf(app).peekNextStartedActivity())
        // turned round, the home screen is made again and still places no order
        val again = shell.recreate().get().supportFragmentManager.findFragmentById(R.id.nav_fragment) as DashboardFragment
        waitFor { again.viewModel.getHomePage().value?.status == Status.SUCCESS }
        // A fixed second of looper idling, not waitFor, gives a delayed order start time to appear
        // before the check that none did.
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun premiumHubListsItsOffersAndThePlanSheetGoesToCheckout() {
        val home = home()
        home.findViewById<View>(R.id.id61).performClick()
        waitFor { home.findViewById<RecyclerView>(R.id.recycler_featured)?.adapter?.itemCount == 1 }
        assertEquals(1, home.findViewById<RecyclerView>(R.id.recycler_live).adapter!!.itemCount)
        assertEquals(1, home.findViewById<RecyclerView>(R.id.recycler_mentorship).adapter!!.itemCount)
        assertTrue(shown(home, R.id.premium))
        // The plan sheet opens with row 0 checked at ₹1499; checking row 1 updates the pay button
        // to ₹4999 and the selected label.
        home.findViewById<View>(R.id.btn_premium).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val payButton = sheet.findViewById<Button>(R.id.btn_premium11)
        assertEquals("Pay ₹1499", payButton.text.toString())
        val plans = sheet.findViewById<RecyclerView>(R.id.recycler_plan)
        assertTrue(row(plans, 0).findViewById<RadioButton>(R.id.radio_btn).isChecked)
        row(plans, 1).findViewById<RadioButton>(R.id.radio_btn).performClick()
        assertEquals("Pay ₹4999", payButton.text.toString())
        assertEquals("Selected 12 Plan", sheet.findViewById<TextView>(R.id.selected).text.toString())
        payButton.performClick()
        val checkout = next(CheckoutScreen::class.java)
        assertEquals("Premium course", text(checkout, R.id.coursename))
        assertEquals("₹ 4999", text(checkout, R.id.payamount))
        assertEquals("61", checkout.intent.getStringExtra("Id"))
        // with the plan bought, the sessions show beside the workshops, mentors and featured courses
        applyCoupon(checkout, "ALLFREE", "Coupon applied: 100% off")
        checkout.findViewById<View>(R.id.proceed).performClick()
        checkout.findViewById<View>(R.id.donesuccess).performClick()
        returnResult(checkout, home)
        waitFor { shown(home, R.id.premiumsession) }
        assertFalse(shown(home, R.id.premium))
        for (list in listOf(R.id.recycler_live, R.id.recycler_mentorship, R.id.recycler_featured))
            // isShown also needs every ancestor to be visible, so each list must sit inside a
            // section that is shown.
            assertTrue(home.findViewById<View>(list).isShown)
    }

    @Test
    fun oneToOneTabsFilterTheCardsAPaidClassGoesToPaymentAndADemoToTheBookingPage() {
        val home = home()
        val cards = oneToOne(home)
        assertEquals(1, cards.adapter!!.itemCount)
        // The tab row at position 1 of recycler_coursesanlysis is Dance, and tapping it filters
        // the cards before the first card is opened.
        val danceTab = row(home.findViewById(R.id.recycler_coursesanlysis), 1)
        assertEquals("Dance", danceTab.findViewById<TextView>(R.id.txt_title).text.toString())
        danceTab.findViewById<View>(R.id.custom_layout).performClick()
        row(cards, 0).performClick()
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("Dance coaching", popup.findViewById<TextView>(R.id.instname).text.toString())
        assertEquals("₹ 600/- per class", popup.findViewById<TextView>(R.id.instfees).text.toString())
        popup.findViewById<View>(R.id.bookclass).performClick()
        val payment = next(PaymentActivity::class.java)
        assertEquals("One To One", payment.intent.getStringExtra("display"))
        assertEquals("600", payment.intent.getStringExtra("amount"))
        // Without the PaidCheckout shadow the class payment fails, and the popup stays open for
        // the demo button.
        waitFor { shown(payment, R.id.failcard) }
        popup.findViewById<View>(R.id.demo).performClick()
        val calendly = next(Calendly_Activity::class.java)
        // The backend.url system property gives the base address the booking page is served from.
        val url = System.getProperty("backend.url") + "files/book-71.html"
        assertEquals(url, shadowOf(calendly.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test @Config(shadows = [PaidCheckout::class])
    fun aPaidOneToOneClassOpensItsBookingPage() {
        val home = home()
        row(oneToOne(home), 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bookclass).performClick()
        val payment = next(PaymentActivity::class.java)
        waitFor { shown(payment, R.id.successcard) }
        payment.findViewById<View>(R.id.done_success).performClick()
        // After a paid class, the result handed to the home screen starts the booking page with
        // its address as the URL extra.
        returnResult(payment, home)
        val calendly = next(Calendly_Activity::class.java)
        assertEquals(System.getProperty("backend.url") + "files/book-70.html", calendly.intent.getStringExtra("URL"))
    }
}

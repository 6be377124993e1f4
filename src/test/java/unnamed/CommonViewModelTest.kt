package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.Ralneno.model.CouponReqModel1
import com.Ralneno.model.CreateOrderReqModel
import com.Ralneno.model.ForgetReqModel
import com.Ralneno.model.LoginReqModel
import com.Ralneno.model.SignupReqModel
import com.Ralneno.model.UpdateOrderReqModel
import com.Ralneno.model.VerifyotpReqModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.URL
import java.util.UUID

/** The app's calls through CommonViewModel, Retrofit and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommonViewModelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            // The server starts only when no URL was set beforehand, so a URL set before the run
            // is used as it is. Backend.start() returns the base URL, which the last test later
            // parses for its port.
            if (System.getProperty("backend.url") == null) System.setProperty("backend.url", Backend.start())
        }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets its own view model and
     * LiveData.
     */
    private val vm = CommonViewModel(RuntimeEnvironment.getApplication())

    /** Starts a call and gives the first result that it posts after its loading state. */
    private fun <T> result(live: LiveData<Resource<T>>, call: () -> Unit): Resource<T> {
        val seen = ArrayList<Resource<T>?>()
        val observer = Observer<Resource<T>> { seen.add(it) }
        live.observeForever(observer)
        // observeForever hands over the LiveData's current value at once, so clearing drops a
        // value left from an earlier call before the new one starts.
        seen.clear()
        call()
        val end = System.currentTimeMillis() + 10000
        // Robolectric delivers posted values only when the main looper is idled, so the loop idles
        // it and sleeps while the call runs elsewhere. It gives up after 10 s.
        while (seen.none { it != null && it.status != Status.LOADING } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        live.removeObserver(observer)
        // If no non-loading value came in time, last throws NoSuchElementException and the test
        // fails.
        return seen.last { it != null && it.status != Status.LOADING }!!
    }

    private fun signup(email: String, password: String) =
        result(vm.getSignup()) { vm.Signup(SignupReqModel(email, "New Learner", "", "9000000002", "mannual", "", "signup", password, "android")) }

    private fun login(email: String, password: String) =
        result(vm.getLogin()) { vm.Login(LoginReqModel(email, "login", password, "android")) }

    /**
     * Returns the new account's token; the !! calls make a failed signup fail the calling test.
     */
    private fun newUser(): String = signup(UUID.randomUUID().toString() + "@example.com", "pw1").data!!.data!!.token!!

    @Test
    fun signupThenLoginGiveTheSameToken() {
        val email = UUID.randomUUID().toString() + "@example.com"
        val token = signup(email, "secret1").data!!.data!!.token
        val logged = login(email, "secret1")
        assertEquals(Status.SUCCESS, logged.status)
        assertEquals(token, logged.data!!.data!!.token)
        assertEquals("9000000002", logged.data!!.data!!.getMobile())
        // A second signup with the same email must fail.
        assertEquals(Status.ERROR, signup(email, "other").status)
    }

    @Test
    fun wrongPasswordPostsTheServersMessage() {
        val wrong = login("demo@example.com", "nope")
        assertEquals(Status.ERROR, wrong.status)
        assertEquals("Invalid email or password", wrong.message)
    }

    @Test
    fun forgotPasswordOtpSetsANewPassword() {
        val email = UUID.randomUUID().toString() + "@example.com"
        signup(email, "old1")
        // The server prints the OTP to standard output, so output is captured while the request
        // runs and restored in finally even if the assertion fails.
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            assertEquals(Status.SUCCESS, result(vm.getForget()) { vm.Forgetpassword(ForgetReqModel(email)) }.status)
        } finally {
            System.setOut(out)
        }
        // Takes the digits after "OTP for <email>: "; if nothing was printed, find gives null and
        // the test fails.
        val otp = Regex("OTP for \\S+: (\\d+)").find(printed.toString())!!.groupValues[1]
        // Prefixing "x" makes the code certain to be wrong.
        val wrong = result(vm.getOtpVerify()) { vm.VerifyOtp(VerifyotpReqModel(email, "x$otp", "new1", "new1")) }
        assertEquals("Wrong OTP", wrong.message)
        assertEquals(Status.SUCCESS, result(vm.getOtpVerify()) { vm.VerifyOtp(VerifyotpReqModel(email, otp, "new1", "new1")) }.status)
        assertEquals(Status.ERROR, login(email, "old1").status)
        assertEquals(Status.SUCCESS, login(email, "new1").status)
    }

    @Test
    fun homeAndLessonPagesShowWhatTheUserBought() {
        val token = login("demo@example.com", "demo123").data!!.data!!.token!!
        val home = result(vm.getHomePage()) { vm.HomePage(token) }.data!!.data!!
        // The demo account has not bought all lessons, has bought course 2 in English and has not
        // bought course 1 in Hindi.
        assertEquals(false, home.allLessonsPurchased!!.credit)
        assertEquals(2, home.lessons!!.size)
        val bought = result(vm.getLessonPage()) { vm.LessonPage(token, 2, "english") }.data!!.data!!
        assertEquals(true, bought.isCoursePurchased!!.credit)
        assertEquals(2, bought.videoLessons!!.size)
        val hindi = result(vm.getLessonPage()) { vm.LessonPage(token, 1, "hindi") }.data!!.data!!
        assertEquals(false, hindi.isCoursePurchased!!.credit)
        assertEquals("Guitar pakadna", hindi.videoLessons!![0].videoTitle)
    }

    @Test
    fun orderThenUpdateBuysTheCourse() {
        val token = newUser()
        val order = result(vm.getCreateOrder()) { vm.CreateOrder(token, CreateOrderReqModel("3", "9000000002", "599")) }.data!!.data!!
        assertEquals("Dance Grooves", order.courseName)
        // Completes the order through the txnid the server returned, after which course 3 shows as
        // purchased.
        val paid = result(vm.getUpdateOrder()) { vm.UpdOrateder(token, UpdateOrderReqModel(order.txnid!!, "599", "3", "pay1", "success")) }
        assertEquals(false, paid.data!!.data!!.credit)
        assertEquals(true, result(vm.getLessonPage()) { vm.LessonPage(token, 3, "english") }.data!!.data!!.isCoursePurchased!!.credit)
    }

    @Test
    fun couponComputesTheDiscount() {
        val token = newUser()
        val applied = result(vm.getCouponInfo1()) { vm.GetCOuponInfo1(token, CouponReqModel1("SAVE20", "3")) }.data!!
        assertEquals(480, applied.data!!.priceAfterDiscount)
        val invalid = result(vm.getCouponInfo1()) { vm.GetCOuponInfo1(token, CouponReqModel1("NOPE", "3")) }
        // An unknown coupon still gives data; its failure is reported in meta.flag.
        assertEquals("FAIL", invalid.data!!.meta!!.flag)
    }

    @Test
    fun uploadStoresTheFile() {
        val token = newUser()
        val bytes = byteArrayOf(1, 2, 3, 4)
        val part = MultipartBody.Part.createFormData("image", "me.png", bytes.toRequestBody("image/png".toMediaTypeOrNull()))
        val uploaded = result(vm.getUpload()) { vm.FileUplod(token, part, "profile".toRequestBody("text/plain".toMediaTypeOrNull())) }
        // Downloads the returned URL and checks that the stored bytes match those sent.
        assertTrue(URL(uploaded.data!!.data!!.fileUrl).readBytes().contentEquals(bytes))
    }

    @Test
    fun errorStatusesAndTransportErrorsReachTheLiveData() {
        val token = newUser()
        // A course id that is not a number makes the server fail. Its HTTP reason phrase becomes
        // the message, while an unknown token gives the generic text.
        val order = { t: String -> result(vm.getCreateOrder()) { vm.CreateOrder(t, CreateOrderReqModel("not a number", "9", "1")) }.message }
        assertEquals("Internal Server Error", order(token))
        assertEquals("something went wrong", order("unknown token"))
        val base = System.getProperty("backend.url")
        // With the server stopped, a failed connection must give the same generic message.
        Backend.stop(base)
        try {
            assertEquals("something went wrong", order(token))
        } finally {
            // Restarts on the same port, so the URL in the system property stays valid for later
            // tests.
            Backend.start(URL(base).port)
        }
    }
}

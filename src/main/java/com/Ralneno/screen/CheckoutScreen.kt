/*
 * Shows a checkout summary for one course passed in through intent extras, lets the user apply or
 * remove a coupon, then creates an order and hands off to PaymentActivity. The pay field holds the
 * amount to charge. It starts as the full amount, is replaced by the coupon's discounted price,
 * and is reset when the coupon is removed; that value goes into the order request and on to the
 * payment screen. Two view-model streams, one for coupon results and one for order creation, drive
 * the UI through loading, success and error states. When the discounted price is the string "0",
 * payment is skipped and a success card is shown instead.
 */
package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.Coupon1Model
import com.Ralneno.model.CouponReqModel1
import com.Ralneno.model.CreateOrderModel
import com.Ralneno.model.CreateOrderReqModel
import com.Ralneno.model.LoginData
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import unnamed.CommonViewModel
import unnamed.Status

class CheckoutScreen : BaseActivity() {
    lateinit var viewModel: CommonViewModel
    lateinit var dialog: CustomDialog
    lateinit var mypref: PrefManager
    /**
     * Logged-in profile parsed from preferences in onCreate; its token authorises coupon lookups
     * and its mobile number goes into the order request.
     */
    lateinit var obj: LoginData
    lateinit var gson: Gson
    var coursenametxt: String = ""
    var amount1: String = ""
    var pic: String = ""
    var albumid: String = ""
    var artistname: String = ""
    var artistcat: String = ""
    /**
     * Amount actually charged, kept as text; it is compared to "0" and sent unchanged in the order
     * request and payment extras.
     */
    var pay: String = ""
    var congoMsg: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When extras exist, all seven keys must be present, because each getString result is
        // force-unwrapped. When there are no extras at all, the fields keep their empty defaults.
        if (intent.extras != null) {
            coursenametxt = intent?.extras!!.getString("Course")!!
            amount1 = intent?.extras!!.getString("Amount")!!
            pic = intent?.extras!!.getString("Pic")!!
            albumid = intent?.extras!!.getString("Id")!!
            artistname = intent?.extras!!.getString("Nam")!!
            artistcat = intent?.extras!!.getString("Cat")!!
            congoMsg = intent?.extras!!.getString("Congo")!!
        }
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.checkout)
        // Assigned here so that addToCheckout, which only runs from the order observer, finds it
        // initialised.
        firebaseAnalytics = Firebase.analytics
        mypref = PrefManager(this@CheckoutScreen)
        dialog = CustomDialog(this@CheckoutScreen)
        // The view model must exist before setupObserver subscribes to it and before any button
        // listener calls it.
        setupViewModel()
        setupObserver()
        gson = Gson()
        // Requires a stored profile JSON; a null profile throws at the force-unwrap.
        obj = gson.fromJson(mypref.profile!!, LoginData::class.java)
        findViewById<TextView>(R.id.coursename).setText(coursenametxt)

        // All four price views start with the same undiscounted text; for example, with amount1
        // "499" each reads the currency string, a space, then 499.
        findViewById<TextView>(R.id.amount).setText("" + resources.getString(R.string.Rs) + " " + amount1)
        findViewById<TextView>(R.id.bcourseamount).setText("" + resources.getString(R.string.Rs) + " " + amount1)
        findViewById<TextView>(R.id.paybleamount).setText("" + resources.getString(R.string.Rs) + " " + amount1)
        findViewById<TextView>(R.id.payamount).setText("" + resources.getString(R.string.Rs) + " " + amount1)
        pay = amount1
        // Only this exact course name uses the bundled image; any other name loads the pic extra
        // through Glide.
        if (coursenametxt == "All Courses") {
            findViewById<ImageView>(R.id.imageViewpic).setImageDrawable(resources.getDrawable(R.drawable.allcourseimg))
        } else {
            Glide.with(this@CheckoutScreen).load(pic).fitCenter().into(findViewById<ImageView>(R.id.imageViewpic))
        }
        findViewById<AppCompatButton>(R.id.capply).setOnClickListener {
            // Only an exactly empty field is rejected, so a code made of spaces is still sent.
            if (!findViewById<EditText>(R.id.edtxt_coupon1).text.toString().equals("")) {
                // The response is handled by the getCouponInfo1 observer in setupObserver, not
                // here.
                viewModel.GetCOuponInfo1(
                    obj.token!!,
                    CouponReqModel1(
                        findViewById<EditText>(R.id.edtxt_coupon1).text.toString(),
                        albumid
                    )
                )
            } else {
                dialog.showToast("Please enter coupon code")
            }
        }
        // Undoes what a successful coupon shows: the original price returns, the coupon entry card
        // comes back, and the pay button is restored in case a free coupon had swapped it out.
        findViewById<TextView>(R.id.remove).setOnClickListener {
            findViewById<TextView>(R.id.bcourseamount).setText("" + resources.getString(R.string.Rs) + " " + amount1)
            findViewById<TextView>(R.id.paybleamount).setText("" + resources.getString(R.string.Rs) + " " + amount1)
            findViewById<TextView>(R.id.payamount).setText("" + resources.getString(R.string.Rs) + " " + amount1)
            pay = amount1
            findViewById<LinearLayout>(R.id.l12).visibility = View.GONE
            findViewById<CardView>(R.id.couponapply).visibility = View.GONE
            findViewById<CardView>(R.id.coupon).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edtxt_coupon1).text.clear()
            findViewById<AppCompatButton>(R.id.proceedpay).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.proceed).visibility = View.GONE
        }
        // Uses the stored user token rather than the profile token used for coupons. It sends pay,
        // so a discounted price is charged if a coupon is active.
        findViewById<AppCompatButton>(R.id.proceedpay).setOnClickListener {
            viewModel.CreateOrder(
                mypref.usertoken!!,
                CreateOrderReqModel(albumid, obj.mobile.toString(), pay)
            )
        }
        // Only visible after a coupon brings pay to "0"; it finishes checkout locally without
        // creating an order.
        findViewById<AppCompatButton>(R.id.proceed).setOnClickListener {
            findViewById<RelativeLayout>(R.id.chkout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.successcard1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.success_text).setText(congoMsg)
        }
        findViewById<AppCompatButton>(R.id.donesuccess).setOnClickListener {
            // Result code 123 is the same one sent after returning from payment, so the caller
            // gets the same result from both paths.
            setResult(123, Intent())
            finish()
        }
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Logs a begin-checkout analytics event with the final price, the typed coupon text and the
     * course name.
     */
    private fun addToCheckout(coursename: String, price: String, coupon: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
            param(FirebaseAnalytics.Param.PRICE, price)
            param(FirebaseAnalytics.Param.COUPON, coupon)
            param("course_name", coursename)
        }
    }

    /**
     * Must run after setupViewModel. Each observer shows the progress dialog on LOADING and hides
     * it on SUCCESS or ERROR.
     */
    fun setupObserver() {
        viewModel.getCouponInfo1().observe(this, Observer
        {

            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        dialog.hideDialog()
                        // The server message is shown even when the coupon is refused; only a meta
                        // flag of exactly "SUCCESS" changes the price views.
                        dialog.showToast((resource.data as Coupon1Model).meta!!.message.toString())
                        if ((resource.data as Coupon1Model).meta!!.flag.toString() == "SUCCESS") {
                            findViewById<TextView>(R.id.discount).setText("- " + resources.getString(R.string.Rs) + " " + (resource.data as Coupon1Model).data!!.discountAmount!!)
                            findViewById<TextView>(R.id.paybleamount).setText("" + resources.getString(R.string.Rs) + " " + (resource.data as Coupon1Model).data!!.priceAfterDiscount!!)
                            findViewById<TextView>(R.id.payamount).setText("" + resources.getString(R.string.Rs) + " " + (resource.data as Coupon1Model).data!!.priceAfterDiscount!!)
                            findViewById<LinearLayout>(R.id.l12).visibility = View.VISIBLE
                            findViewById<CardView>(R.id.couponapply).visibility = View.VISIBLE
                            // pay takes the discounted price as text. For example, a 499 course
                            // with a 100 discount would leave pay as the text of
                            // priceAfterDiscount, 399.
                            pay = (resource.data as Coupon1Model).data!!.priceAfterDiscount!!.toString()

                            // Builds a two-line label, such as 'SAVE10' applied, then the currency
                            // string, the discount amount and Saved, using the code still in the
                            // edit field.
                            findViewById<TextView>(R.id.applycoupon).setText("'" + findViewById<EditText>(R.id.edtxt_coupon1).text.toString() + "' applied" + "\n" + resources.getString(R.string.Rs) + " " + (resource.data as Coupon1Model).data!!.discountAmount!! + " Saved")
                            findViewById<CardView>(R.id.coupon).visibility = View.GONE
                            // The comparison is against the exact string "0"; any other text keeps
                            // the pay button.
                            if (pay.equals("0")) {
                                findViewById<AppCompatButton>(R.id.proceedpay).visibility = View.GONE
                                findViewById<AppCompatButton>(R.id.proceed).visibility = View.VISIBLE
                            }
                        }
                    }
                    Status.LOADING -> {
                        dialog.showDialog()
                    }
                    Status.ERROR -> {
                        dialog.hideDialog()
                        dialog.showToast(it.message.toString())
                    }
                }
            }
        })
        viewModel.getCreateOrder().observe(this, Observer
        {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        dialog.hideDialog()
                        // Reading courseName here throws if the order response lacks data or
                        // courseName, before navigation starts.
                        Log.d("CALL", (resource.data as CreateOrderModel).data!!.courseName!!)
                        // The coupon text is read from the field, which remove clears, so it
                        // reflects the coupon currently applied.
                        addToCheckout(
                            (resource.data as CreateOrderModel).data?.courseName!!,
                            pay,
                            findViewById<EditText>(R.id.edtxt_coupon1).text.toString()
                        )
                        // Forwards the server's transaction id and key, plus the current pay and
                        // the course details from this screen's extras.
                        var intent = Intent(this@CheckoutScreen, PaymentActivity::class.java)
                        intent.putExtra("coursename", (resource.data as CreateOrderModel).data!!.courseName!!)
                        intent.putExtra("tranxid", (resource.data as CreateOrderModel).data!!.txnid!!)
                        intent.putExtra("key", (resource.data as CreateOrderModel).data!!.key!!)
                        intent.putExtra("amount", pay)
                        intent.putExtra("albumid", albumid)
                        intent.putExtra("coursecategory", artistcat)
                        intent.putExtra("artist", artistname)
                        intent.putExtra("display", coursenametxt)
                        // Request code 123 is what onActivityResult matches to close this screen
                        // when payment returns.
                        startActivityForResult(intent, 123)
                    }
                    Status.LOADING -> {
                        dialog.showDialog()
                    }
                    Status.ERROR -> {
                        dialog.hideDialog()
                        dialog.showToast(it.message.toString())
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the payment screen closes checkout too, whatever the result
        if (requestCode == 123) {
            // Passes on the same result code the done button uses.
            setResult(123, Intent())
            finish()
        }
    }

}

/*
 * Runs a PayU Checkout Pro payment for one purchase and shows the outcome on cards inside this
 * screen. onCreate reads the user from the stored profile JSON and the order from the intent
 * extras, then opens the checkout. The success callback logs analytics and asks CommonViewModel to
 * update the order, and the observer from setupObserver shows the success card once that call
 * reports SUCCESS. The failure, cancel and SDK error callbacks show the fail card directly and
 * never touch the view model. The buttons then close the screen with a result code, simply finish
 * it, or move to HomeScreen with the offer album taken from the order update.
 */
package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import com.Ralneno.R
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.LoginData
import com.Ralneno.model.UpdateOrderReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.HashGenerationUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import java.security.NoSuchAlgorithmException
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.CommonViewModel
import unnamed.Status

class PaymentActivity : BaseActivity() {
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var gson: Gson
    /**
     * Return URLs handed to PayU with every payment built in payuclick.
     */
    private val surl="https://payuresponse.firebaseapp.com/success"
    private val furl="https://payuresponse.firebaseapp.com/failure"
    var coursename:String=""
    var transid:String=""
    var key:String=""
    var amount:String=""
    var albumid:String=""
    /**
     * Set only when the order update reports credit == false for an artist other than "Premium".
     * The buy-now button forwards them to HomeScreen, so in every other case they stay empty.
     */
    var all_amount:String=""
    var all_albumid:String=""
    /**
     * Defaults only: onCreate overwrites firstname, email and mobile from the stored profile
     * before payuclick reads them.
     */
    var firstname:String="test"
    var email:String="test@test.com"
    var mobile:String="9000000000"
    var coursecategory:String=""
    var albumid1:Int=0
    lateinit var viewModel: CommonViewModel
    var artist:String=""
    var name:String=""
    /**
     * The done button compares this with "One To One" to choose the result code.
     */
    var display:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_activity)
        mypref= PrefManager(this)
        dialog= CustomDialog(this)
        firebaseAnalytics = Firebase.analytics
        gson=Gson()
        // The stored profile must be non-null JSON that Gson maps onto LoginData. A missing
        // profile throws here, before any view is wired.
        var usr=mypref.profile!!
        var usr_data:LoginData=gson.fromJson(usr,LoginData::class.java)
        firstname= usr_data.firstName.toString()
        email =usr_data.email.toString()
        mobile=usr_data.mobile.toString()
        name= usr_data.firstName.toString()
        // The view model must exist before the observer is attached, and before payuclick, because
        // its success callback calls the view model.
        setupViewModel()
        setupObserver()
        // Each listed extra must be present, since a missing one throws from !!. With no extras at
        // all, no checkout opens and the screen only waits on its buttons.
        if(intent.extras!=null){
            coursename= intent.extras?.getString("coursename")!!
            transid=intent.extras?.getString("tranxid")!!
            key=intent.extras?.getString("key")!!
            amount=intent.extras?.getString("amount")!!
            albumid=intent.extras?.getString("albumid")!!
            coursecategory=intent.extras?.getString("coursecategory")!!
            artist=intent.extras?.getString("artist")!!
            display=intent.extras?.getString("display")!!
            payuclick(coursename,transid,key,amount)
        }
        findViewById<AppCompatButton>(R.id.done_success).setOnClickListener {
            // Returns 456 to the caller when display equals "One To One" and 123 otherwise. Both
            // results carry an empty Intent.
            if(display.equals("One To One")){
                setResult(456, Intent())
                finish()
            }else{
                setResult(123, Intent())
                finish()
            }

        }
        findViewById<AppCompatButton>(R.id.fail_try).setOnClickListener {
            finish()
        }
        // HomeScreen receives the "allaccess" marker plus the album id and amount saved by the
        // observer. Both values are empty strings unless the offer section was shown.
        findViewById<AppCompatButton>(R.id.buynow).setOnClickListener {
            val intent=Intent(this, HomeScreen::class.java)
            intent.putExtra("ALLACCESS","allaccess")
            intent.putExtra("Albumid",all_albumid)
            intent.putExtra("albumamount",all_amount)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }

    }
    fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this
        )[CommonViewModel::class.java]
    }
    fun setupObserver(){

        // Reacts to the order update started in onPaymentSuccess. LOADING shows the progress
        // dialog, ERROR hides it and toasts the message, and SUCCESS fills in the success card.
        viewModel.getUpdateOrder().observe(this, androidx.lifecycle.Observer {

            when(it.status){
                Status.SUCCESS->{
                    dialog.hideDialog()
                    Log.d("CALL","call")
                    findViewById<RelativeLayout>(R.id.successcard).visibility= View.VISIBLE
                    // albumid must parse as an integer. For example, "150" shows "RalneNo " plus
                    // the artist, while "12" shows the course name followed by the success string.
                    if(albumid.toInt()>100){
                        findViewById<TextView>(R.id.successcard_text).setText("RalneNo "+artist)
                        findViewById<TextView>(R.id.successprice_txt).setText("₹ "+amount)
                    }else{
                        findViewById<TextView>(R.id.successcard_text).setText(coursename+" "+getString(R.string.popup_success_content))
                        findViewById<TextView>(R.id.successprice_txt).setText("₹ "+amount)
                    }
                    // The offer section appears only for a non-Premium artist whose update
                    // response has credit == false, and that response must have non-null data. It
                    // then replaces the price text with albumAmount, without the rupee prefix.
                    if(!artist.equals("Premium")){
                        if(it.data!!.data!!.credit==false){
                            findViewById<LinearLayout>(R.id.offer_section).visibility=View.VISIBLE
                            findViewById<TextView>(R.id.allcourselabel).setText(it.data!!.data!!.courseName)
                            findViewById<TextView>(R.id.successprice_txt).setText(it.data!!.data!!.albumAmount.toString())
                            all_albumid=it.data!!.data!!.albumId.toString()
                            all_amount=it.data!!.data!!.albumAmount.toString()
                        }else{
                            findViewById<LinearLayout>(R.id.offer_section).visibility=View.GONE
                        }
                    }else{
                        findViewById<LinearLayout>(R.id.offer_section).visibility=View.GONE
                    }

                }
                Status.LOADING->{
                    dialog.showDialog()
                }
                Status.ERROR->{
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                else->{
                }
            }
        })
    }
    /**
     * Sends a BEGIN_CHECKOUT event with the price, coupon and course name to Firebase Analytics.
     */
    private fun addToCheckout(
            coursename: String,
            price: String,
            coupon: String
    ) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
            param("price", price)
            param("coupon",coupon)
            param("course_name", coursename)
        }
    }
    /**
     * Builds the PayU parameters from the passed order values and the profile fields set in
     * onCreate. It then opens the checkout with a listener whose callbacks drive this screen's
     * cards.
     */
    fun payuclick(coursename:String,transid:String,key:String,amount:String){
        val payUPaymentParams:PayUPaymentParams = PayUPaymentParams.Builder()
                .setAmount(amount)
                .setIsProduction(true)
                .setKey(key)
                .setProductInfo(coursename)
                .setPhone(mobile)
                .setTransactionId(transid)
                .setFirstName(firstname)
                .setEmail(email)
                .setSurl(surl)
                .setFurl(furl)
                .build()
        PayUCheckoutPro.open(this,payUPaymentParams,object :PayUCheckoutProListener{
            override fun onPaymentSuccess(response: Any) {
                // The SDK result is treated as a map. Its payuResponse entry is parsed as a JSON
                // object, and that object's id becomes the payment id sent with the order update.
                var successMap:HashMap<String, Any> = response as HashMap<String, Any>
                val resultObject: Map<String, Any?> = response as Map<String, Any?>
                val payuResponseObject = resultObject["payuResponse"]
                val merchantResponseObject = resultObject["merchantResponse"]
                val payuResponse = payuResponseObject.toString()
                var load=JSONTokener(payuResponse).nextValue() as JSONObject
                var id= load.getString("id")
                val obj= JSONObject()
                obj.put("source","Android")
                obj.put("course name",coursename)
                obj.put("amount",amount)
                // Success is logged to the app tracker and to Firebase before the order update is
                // sent, so these events are recorded even if the update later fails.
                Myapp.instance.mMixpanel.track("Payment Success",obj)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
                    param(FirebaseAnalytics.Param.PRICE, amount)
                    param(FirebaseAnalytics.Param.TRANSACTION_ID,transid)
                    param("course_name", coursename)
                }
                // Needs a stored user token. The request carries the transaction id, amount,
                // albumid, the PayU id and the status "success", and its result reaches the
                // observer registered in setupObserver.
                viewModel.UpdOrateder(mypref.usertoken!!,UpdateOrderReqModel(transid,amount,albumid,id,"success"))
            }

            override fun onPaymentFailure(response: Any) {

                var failMap:HashMap<String, Any> = response as HashMap<String, Any>
                val resultObject: Map<String, Any?> = response as Map<String, Any?>
                val payuResponseObject = resultObject["payuResponse"]
                val merchantResponseObject = resultObject["merchantResponse"]
                // A failure shows the fail card at once; this path sends no order update.
                findViewById<RelativeLayout>(R.id.failcard).visibility= View.VISIBLE
                if(albumid.toInt()>100){
                    findViewById<TextView>(R.id.fcard_txt).setText("RalneNo "+artist)
                    // Only the branch for albumid above 100 changes the price label to "Entry
                    // Fees". The other branch leaves the label as the layout defines it.
                    findViewById<TextView>(R.id.fpricetag).setText("Entry Fees")
                    findViewById<TextView>(R.id.fcardprice_txt).setText("₹ "+amount)
                }else{
                    findViewById<TextView>(R.id.fcard_txt).setText(coursename+" "+getString(R.string.popup_failed_content))
                    findViewById<TextView>(R.id.fcardprice_txt).setText("₹ "+amount)
                }
                val obj= JSONObject()
                obj.put("source","Android")
                obj.put("course name",coursename)
                obj.put("amount",amount)
                Myapp.instance.mMixpanel.track("Payment fail",obj)
            }

            override fun onPaymentCancel(isTxnInitiated: Boolean) {
                // A cancel shows the same fail card as a failure, whether or not the transaction
                // was initiated, and logs its own cancel event.
                findViewById<RelativeLayout>(R.id.failcard).visibility= View.VISIBLE
                val obj= JSONObject()
                obj.put("source","Android")
                obj.put("course name",coursename)
                obj.put("amount",amount)
                Myapp.instance.mMixpanel.track("Payment cancel",obj)
                if(albumid.toInt()>100){
                    findViewById<TextView>(R.id.fcard_txt).setText("RalneNo "+artist)
                    findViewById<TextView>(R.id.fpricetag).setText("Entry Fees")
                    findViewById<TextView>(R.id.fcardprice_txt).setText("₹ "+amount)
                }else{
                    findViewById<TextView>(R.id.fcard_txt).setText(coursename+" "+getString(R.string.popup_failed_content))
                    findViewById<TextView>(R.id.fcardprice_txt).setText("₹ "+amount)
                }
            }

            override fun onError(errorResponse: ErrorResponse) {
                var errorMessage:String?=null
                if(errorResponse.errorMessage != null && !errorResponse.errorMessage!!.equals(""))
                    errorMessage= errorResponse.errorMessage!!
                else
                    errorMessage= resources.getString(R.string.some_error_occurred)

                // SDK errors use the same fail card text as failure and cancel.
                findViewById<RelativeLayout>(R.id.failcard).visibility= View.VISIBLE
                if(albumid.toInt()>100){
                    findViewById<TextView>(R.id.fcard_txt).setText("RalneNo "+artist)
                    findViewById<TextView>(R.id.fpricetag).setText("Entry Fees")
                    findViewById<TextView>(R.id.fcardprice_txt).setText("₹ "+amount)
                }else{
                    findViewById<TextView>(R.id.fcard_txt).setText(coursename+" "+getString(R.string.popup_failed_content))
                    findViewById<TextView>(R.id.fcardprice_txt).setText("₹ "+amount)
                }
            }

            override fun setWebViewProperties(webView: WebView?, bank: Any?) {
                //Set the webview Properties used to load payment options
            }

            // Answers the SDK's hash requests. When both hashString and hashName are present, it
            // hashes the data with the merchant salt and returns a one-entry map from hashName to
            // the hash. If either key is missing or the hash comes back empty, onHashGenerated is
            // never called for that request.
            @Throws(NoSuchAlgorithmException::class)
            override fun generateHash(
                    valueMap: HashMap<String, String>,
                    hashGenerationListener: PayUHashGenerationListener
            ) {
                var hashString: String=""
                var hashName: String?=null
                var hashData: String=""
                if (valueMap.containsKey("hashString")
                        && valueMap.containsKey("hashName")
                ) {
                    hashData = valueMap["hashString"]!!
                    hashName = valueMap["hashName"]

                    //Replace with your Merchant Salt from payu dashboard
                    val merchantSalt: String = "YOUR_MERCHANT_SALT"

                    hashString =
                            HashGenerationUtils.generateHashFromSDK(hashData, merchantSalt)

                    if (!TextUtils.isEmpty(hashString)) {
                        val dataMap = HashMap<String, String>()
                        dataMap[hashName!!] = hashString
                        hashGenerationListener.onHashGenerated(dataMap)
                    }
                }
            }

        })
    }
}

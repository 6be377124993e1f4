/*
 * Shows a dashboard with two horizontal course lists, filled by a home page request made on every
 * start, and an offer button that opens checkout for the all-courses bundle. onCreateView copies
 * three launch arguments, and onActivityCreated reads the stored profile, creates the view model
 * and its observers, wires the lists and button, and registers the Firebase device token. onStart
 * sends the home page request when a network is available. A successful reply fills the lists and
 * stores the bundle's album id and amount. When the fragment was launched with the "allaccess"
 * flag, that reply also places an order, and a successful order opens the payment screen.
 */
package com.Ralneno.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.R
import com.Ralneno.adapter.CourseAdapter
import com.Ralneno.adapter.TradingAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.model.CreateOrderModel
import com.Ralneno.model.CreateOrderReqModel
import com.Ralneno.model.DeviceTokenReqModel
import com.Ralneno.model.HomePageModel
import com.Ralneno.model.LoginData
import com.Ralneno.screen.CheckoutScreen
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.PaymentActivity
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.CommonViewModel
import unnamed.Status

/**
 * The view model, preferences, dialog, Gson and adapters are all set in onActivityCreated, before
 * any observer, click or onStart call uses them.
 */
class DashboardFragment : Fragment() {

    lateinit var viewModel: CommonViewModel
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    /**
     * Mobile number sent with an order; onActivityCreated replaces it with the stored profile's
     * mobile.
     */
    var mobile: String ="5550000000"

    lateinit var tradingAdapter: TradingAdapter
    lateinit var courseAdapter: CourseAdapter
    lateinit var gson: Gson

    /**
     * Copy of the "allpass" argument; only the exact value "allaccess" makes a home page reply
     * place an order.
     */
    lateinit var allaccess: String
    /**
     * Album id and amount from the launch arguments, used instead of the reply's values for the
     * order placed under "allaccess".
     */
    lateinit var all_albumid: String
    lateinit var all_amount: String
    /**
     * Bundle id and amount read by the offer button and the payment intent; a successful home page
     * reply must set them first, because reading a lateinit property before assignment throws.
     */
    lateinit var albumid : String
    lateinit var amount : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The arguments bundle and all three keys must be present, since each !! throws on null.
        arguments!!.getString("allpass").also { allaccess = it!! }
        arguments!!.getString("all_ID").also { all_albumid = it!! }
        arguments!!.getString("all_Amount").also { all_amount = it!! }

        val view: View = inflater.inflate(
            R.layout.fragment_dashboard, container,
            false
        )
        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A profile must already be stored as JSON; it is parsed with Gson into LoginData to get
        // the mobile number.
        mypref= PrefManager(requireContext())
        dialog= CustomDialog(requireActivity())
        gson = Gson()
        val user1 = mypref.profile!!
        val _profile = gson.fromJson(user1, LoginData::class.java)
        mobile= _profile.mobile.toString()

        // The view model must exist before setupObserver observes it; viewLifecycleOwner is usable
        // here because the view was created in onCreateView.
        setupViewModel()
        setupObserver()

        // Both lists use their own horizontal LinearLayoutManager; a layout manager cannot be
        // shared between two RecyclerViews.
        val mLayoutManager = LinearLayoutManager(
            requireActivity()
        )
        courseAdapter = CourseAdapter(requireContext())
        mLayoutManager.orientation =
            LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recycler_courses).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_courses).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_courses).adapter = courseAdapter


        val mLayoutManager1 = LinearLayoutManager(
            requireActivity()
        )
        tradingAdapter = TradingAdapter(requireContext())
        mLayoutManager1.orientation =
            LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recycler_treadingcourses).layoutManager = mLayoutManager1
        requireView().findViewById<RecyclerView>(R.id.recycler_treadingcourses).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_treadingcourses).adapter = tradingAdapter


        // Opens checkout with fixed bundle labels plus the amount and album id from the latest
        // home page reply.
        requireView().findViewById<AppCompatButton>(R.id.btn_getstart).setOnClickListener {

            val intent = Intent(requireContext(), CheckoutScreen::class.java)
            intent.putExtra("Course", "All Courses")
            intent.putExtra("Amount", amount)
            intent.putExtra("Pic", "test")
            intent.putExtra("Id", albumid)
            intent.putExtra("Nam", "All course ")
            intent.putExtra("Cat", "All Course")
            intent.putExtra("Congo", "You now have access to All celebrity courses")
            startActivity(intent)

        }

        // The token arrives asynchronously; on failure the exception is only logged and nothing is
        // stored or sent.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d("FAIL:", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                // A token is stored and sent to the server, with the user token, only while the
                // stored value reads as empty; a null stored value becomes the string "null"
                // through toString and does not match.
                if(mypref.devicetoken.toString()==""){
                    Log.d("Empty1:", "empty")

                    mypref.devicetoken= token

                    viewModel.DeviceToken(
                        DeviceTokenReqModel( token)
                        ,
                        mypref.usertoken.toString()
                    )
                }


                Log.d("SUCC:", token)
            })

    }


    /**
     * The host activity must be HomeScreen, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeScreen).setBottomNavigationVisibility()
    }


    /**
     * Every start logs a "Dashboard" analytics event, then reloads the home page when the
     * connectivity status is not 0 and shows a warning dialog when it is 0.
     */
    override fun onStart() {
        super.onStart()

        val jsonObject2: JSONObject? = JSONObject()
        jsonObject2?.put("source", "Android")
        Myapp.instance.mMixpanel.track("Dashboard", jsonObject2)


        // Because this runs in each onStart, returning to the fragment refreshes both lists and
        // the bundle values.
        if (NetworkUtil.getConnectivityStatus(requireContext().applicationContext) != 0) {

            viewModel.HomePage(
                mypref.usertoken!!
            )

        } else {
            dialog.warningDialog()
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so its LiveData persists
     * across configuration changes of the fragment.
     */
    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {

        // Both observers are tied to the fragment's view lifecycle, so a reply that comes after a
        // tab change no longer reaches this removed fragment.
        viewModel.getHomePage().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {

                    dialog.hideDialog()

                    // The offer button and title are hidden only when credit is exactly true;
                    // false or null shows them.
                    if ((it.data as HomePageModel).data!!.allLessonsPurchased?.credit == true) {
                        requireView().findViewById<AppCompatButton>(R.id.btn_getstart).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.title).visibility = View.GONE
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btn_getstart).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    }

                    // The reply must hold at least two lessons: lesson 0 feeds the first list and
                    // the title count, and lesson 1 feeds the second list. For example, five
                    // courses in lesson 0 give "<hometag> 5 Courses".
                    requireView().findViewById<TextView>(R.id.title1).text = (it.data as HomePageModel).data!!.lessons!![0].title
                    requireView().findViewById<TextView>(R.id.title2).text = (it.data as HomePageModel).data!!.lessons!![1].title
                    requireView().findViewById<TextView>(R.id.title).text = getString(R.string.hometag) +" "+ (it.data as HomePageModel).data!!.lessons!![0].course!!.size +" Courses"

                    // The reply's bundle id and amount are stored as strings for the offer button.
                    albumid= (it.data as HomePageModel).data!!.allLessonsPurchased!!.albumId.toString()
                    amount= (it.data as HomePageModel).data!!.allLessonsPurchased!!.amount.toString()
                    Log.d("ID", (it.data as HomePageModel).data!!.allLessonsPurchased!!.albumId.toString())
                    Log.d("ID1", amount)


                    courseAdapter.setList((it.data as HomePageModel).data!!.lessons!![0].course!!)

                    tradingAdapter.setList((it.data as HomePageModel).data!!.lessons!![1].course!!)

                    // When opened with "allaccess", the argument values replace the ones from the
                    // response and an order is created immediately, once per "Buy now": later home
                    // page loads (each onStart), tabs and a recreated home screen place none.
                    if(allaccess=="allaccess"){
                        // The flag is cleared in the field, the arguments, the host screen and the
                        // host intent before the order is sent.
                        allaccess = "NON"
                        arguments!!.putString("allpass", "NON")
                        (activity as HomeScreen).allpass = "NON"
                        activity!!.intent.putExtra("ALLACCESS", "NON")
                        albumid= all_albumid
                        amount= all_amount
                        // The order reply is delivered to the getCreateOrder observer.
                        viewModel.CreateOrder(
                            mypref.usertoken.toString(), CreateOrderReqModel(
                                albumid,
                                mobile,
                                amount
                               )
                        )
                    }

                }
                // Loading shows the progress dialog, and an error hides it and shows the reply's
                // message as a toast.
                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })

        // A successful order opens payment with the order's course name, transaction id and key,
        // each required non-null, plus the album id and amount currently held.
        viewModel.getCreateOrder().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()

                    val intent = Intent(requireContext(), PaymentActivity::class.java)
                    intent.putExtra("coursename", (it.data as CreateOrderModel)!!.data!!.courseName!!)
                    intent.putExtra("tranxid", (it.data as CreateOrderModel)!!.data!!.txnid!!)
                    intent.putExtra("key", (it.data as CreateOrderModel).data!!.key!!)
                    intent.putExtra("amount", amount)
                    intent.putExtra("albumid", albumid)
                    intent.putExtra("coursecategory", "All Course")
                    intent.putExtra("artist", "All Course")
                    intent.putExtra("display", "All Courses")

                    // The payment result returns to onActivityResult with request code 123.
                    startActivityForResult(
                        intent,
                        123
                    )
                }

                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
    }

    /**
     * The result is only passed to the superclass; nothing here reacts to the payment outcome.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

    }

}

/*
 * Lists premium courses and opens their booking, demo and live-class flows. In onStart it asks
 * CommonViewModel for the premium list, and the observers registered in onActivityCreated fill a
 * horizontal category list and a vertical course list. Taps come back through the adapter
 * callbacks: onCatClick filters the course list, and onPlay opens a detail popup whose buttons
 * start an order or a demo request. Selected course data, the tapped position and the single
 * CountDownTimer live in fields, because the observers that finish these flows run later and read
 * them. setupViewModel must run before setupObserver, and both must run before onStart uses
 * viewModel.
 */
package com.Ralneno.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnAnalysis
import com.Ralneno.Interface.OnLiveClassSelect
import com.Ralneno.Interface.OnPackageSelect
import com.Ralneno.R
import com.Ralneno.adapter.FeatureAdapter
import com.Ralneno.adapter.LiveAdapter
import com.Ralneno.adapter.LiveCoursesAdapter
import com.Ralneno.adapter.MentorshipAdapter
import com.Ralneno.adapter.PastLiveAdapter
import com.Ralneno.adapter.PlanListAdapter
import com.Ralneno.adapter.PremiumcourseAdapter
import com.Ralneno.adapter.PremiumtypeAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.model.CreateDemoReqModel
import com.Ralneno.model.CreateOrderReqModel
import com.Ralneno.model.DyteReqModel
import com.Ralneno.model.LoginData
import com.Ralneno.model.PreNewDatum
import com.Ralneno.screen.Calendly_Activity
import com.Ralneno.screen.PaymentActivity
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import unnamed.AllPcakage
import unnamed.CommonViewModel
import unnamed.Status

class PremiumFragment1 : Fragment(), OnPackageSelect, OnLiveClassSelect,OnAnalysis {
    private var items = arrayListOf("Guitar", "Semi Classical", "Bollywood",  "Piano", "Classical","Compition")
    lateinit var liveCoursesadapter: LiveCoursesAdapter
    lateinit var featureadapter: FeatureAdapter
    lateinit var mentorshipadapter: MentorshipAdapter
    lateinit var obj: LoginData
    lateinit var planadapter: PlanListAdapter
    private var packageslist: List<AllPcakage>? = null
    lateinit var mypref: PrefManager
    lateinit var button: Button
    lateinit var selectedmonth: TextView
    lateinit var alertDialog: AlertDialog
    lateinit var dialog: CustomDialog
    lateinit var packgid: String
    lateinit var amount: String
    lateinit var viewModel: CommonViewModel
    lateinit var cdt: CountDownTimer
    lateinit var gson: Gson
    lateinit var hostprofile1: String
    lateinit var hostname1: String
    lateinit var roomname1: String
    lateinit var meetingType:String
    lateinit var platformType:String
    lateinit var authtoken1:String
    lateinit var id_2:String
    lateinit var meetUrl:String
    lateinit var liveAdapter: LiveAdapter
    lateinit var pastliveAdapter: PastLiveAdapter
    /**
     * Full course list from the last successful fetch; onCatClick filters from this list, so a
     * category filter can be changed without refetching.
     */
    var courselist:List<PreNewDatum>?=null
    /**
     * The subset now shown in the vertical list. The popup, the booking button and the demo and
     * payment-result handlers all index into it.
     */
    var filtercourselist:List<PreNewDatum>?=null
    /**
     * Placeholder value that onActivityCreated replaces with the mobile number from the stored
     * profile.
     */
    var mobile="9000000000"
    var artistname=""
    var artistcat=""
    /**
     * pay, artistname, artistcat, coursenametxt and albumid are set when a class is booked and
     * read later by the create-order observer to fill the payment screen's extras.
     */
    var pay=""
    var coursenametxt=""
    var albumid=""
    /**
     * Index of the last course tapped through onPlay. The demo observer and onActivityResult use
     * it to find the scheduling URL in filtercourselist.
     */
    var position=0

    var analysisAdapter:PremiumtypeAdapter?=null
    var analysisAdapter1:PremiumcourseAdapter?=null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_permium1, container, false)
    }

    /**
     * Builds helpers, parses the stored profile and registers the observers before the two lists
     * get their adapters. The view already exists at this point, so requireView() is safe to call
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mypref = PrefManager(requireContext())
        dialog = CustomDialog(requireActivity())
        gson = Gson()
        // Needs a saved profile: the !! throws if PrefManager holds none, and Gson maps the JSON
        // to LoginData.
        obj = gson.fromJson(mypref.profile!!, LoginData::class.java)
        mobile=obj.mobile.toString()
        setupViewModel()
        setupObserver()
        val linearlayoutmanager2nd = LinearLayoutManager(requireContext())
        // Both adapters receive this fragment as their callback target, so category taps reach
        // onCatClick and course taps reach onPlay.
        analysisAdapter = PremiumtypeAdapter(requireContext(), this)
        linearlayoutmanager2nd.orientation = RecyclerView.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recycler_coursesanlysis).layoutManager = linearlayoutmanager2nd
        requireView().findViewById<RecyclerView>(R.id.recycler_coursesanlysis).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_coursesanlysis).adapter = analysisAdapter

        val linearlayoutmanager = LinearLayoutManager(requireContext())
        analysisAdapter1 = PremiumcourseAdapter(requireContext(), this)
        linearlayoutmanager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recycler_past).layoutManager = linearlayoutmanager
        requireView().findViewById<RecyclerView>(R.id.recycler_past).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_past).adapter = analysisAdapter1
    }


    override fun onStart() {
        super.onStart()
        // A connectivity status of 0 counts as offline. In that case the fragment shows a warning
        // and sends no request.
        if(NetworkUtil.getConnectivityStatus(requireContext().applicationContext)!=0) {
            // This runs on every onStart, so returning to the fragment refetches the list and the
            // success observer resets both lists.
            viewModel.FetchPremiumNew(mypref.usertoken!!)
        }else{
            dialog.warningDialog()
        }
    }


    @SuppressLint("SetTextI18n")
    fun btn_showMessage(pos:Int) {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        val v2 = layoutInflater.inflate(R.layout.artist_details_popup, null)
        builder.setView(v2)
        alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCanceledOnTouchOutside(false)
        Glide.with(this).load(filtercourselist!![pos].image)
                .into(v2.findViewById<ImageView>(R.id.arcimg))
        v2.findViewById<TextView>(R.id.instdesc).text=filtercourselist!![pos].description
        v2.findViewById<TextView>(R.id.instname).text=filtercourselist!![pos].title
        // For example, a pricePerHour of 500 shows as "₹ 500/- per class".
        v2.findViewById<TextView>(R.id.instfees).text="₹ ${filtercourselist!![pos].pricePerHour}/- per class"
        v2.findViewById<TextView>(R.id.inststudent).text="${filtercourselist!![pos].studentsJoined} students have joined"
        v2.findViewById<ImageView>(R.id.close).setOnClickListener {
            alertDialog.dismiss()
        }

        v2.findViewById<AppCompatButton>(R.id.bookclass).setOnClickListener {
            // The selected course is copied into fields before CreateOrder because the order
            // observer builds the PaymentActivity intent from these fields, not from pos.
            pay=filtercourselist!![pos].pricePerHour.toString()
            albumid=filtercourselist!![pos].id.toString()
            artistcat=filtercourselist!![pos].category.toString()
            artistname=filtercourselist!![pos].title.toString()
            coursenametxt="One To One"

            // The order request carries the course id, the profile's mobile number and the hourly
            // price as strings. The popup stays open while the order is created.
            viewModel.CreateOrder(mypref.usertoken!!,CreateOrderReqModel(filtercourselist!![pos].id.toString(),obj.mobile.toString(),filtercourselist!![pos].pricePerHour.toString()))
        }
        v2.findViewById<AppCompatButton>(R.id.demo).setOnClickListener {
            alertDialog.dismiss()
            // The demo observer opens the scheduling screen from filtercourselist[position]. That
            // field was set by onPlay before this popup was built.
            viewModel.CreateDemoRequest(mypref.usertoken!!, CreateDemoReqModel(filtercourselist!![pos].id.toString()))
        }

        alertDialog.show()
    }


    override fun onDestroy() {
        if (::cdt.isInitialized) cdt.cancel()
        super.onDestroy()
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this)[CommonViewModel::class.java]
    }
    fun setupObserver() {


        // Observers are tied to the fragment's view, so they go when the view is destroyed.
        viewModel.getPremiumDataNew().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // A null payload is ignored, so a success without data leaves both lists as
                    // they were.
                    it.data?.data?.let { users ->
                        analysisAdapter1?.setList(users)
                        courselist=users
                        // The category strip gets every course. Below, the vertical list is reset
                        // to only the first course's category.
                        analysisAdapter!!.setList(users)
                        // Show only the courses of the first course's category
                        filtercourselist=courselist!!.filter { item->item.category==courselist!![0].category}
                        analysisAdapter1!!.setList(filtercourselist!!)
                    }
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }

        }



        viewModel.getCreateOrder().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // Every field read here goes through !!, so a success without courseName,
                    // txnid or key throws before the payment screen opens.
                    Log.d("CALL",it.data!!.data!!.courseName!!)
                    val intent = Intent(requireContext(), PaymentActivity::class.java)
                    intent.putExtra("coursename", it.data!!.data!!.courseName!!)
                    intent.putExtra("tranxid", it.data!!.data!!.txnid!!)
                    intent.putExtra("key", it.data!!.data!!.key!!)
                    intent.putExtra("amount", pay)
                    intent.putExtra("albumid",albumid)
                    intent.putExtra("coursecategory",artistcat)
                    intent.putExtra("artist",artistname)
                    intent.putExtra("display",coursenametxt)
                    // Request code 456 marks the payment launch. onActivityResult checks the same
                    // number against the result code.
                    startActivityForResult(intent, 456)
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }

        }

        viewModel.getPremiumLiveClasses().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // When live data arrives, the session scroll view is shown and the premium
                    // layout is hidden.
                    requireView().findViewById<NestedScrollView>(R.id.premiumsession).visibility=View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.premium).visibility=View.GONE
                    // Only items whose livecategory is "premium" are kept. An item is active when
                    // status is true and past when it is false, so an item with a null status goes
                    // in neither list.
                    val activefilter=it.data!!.data!!.filter {that-> that.status==true&&that.livecategory=="premium" }
                    val pastfilter=it.data!!.data!!.filter {that-> that.status==false&&that.livecategory=="premium" }

                    Log.d("VV:",activefilter.size.toString())
                    liveAdapter.setList(activefilter)
                    // Only the first active class drives the countdown. With no active class, the
                    // upcoming heading is hidden instead.
                    if(activefilter.size>0){
                        CheckLive(activefilter[0].startAt.toString(),
                            activefilter[0].presetName.toString(),
                            activefilter[0].meetingId.toString(),
                            activefilter[0].roomName.toString(),
                            activefilter[0].hostProfile.toString(),
                            activefilter[0].hostName.toString(),
                            activefilter[0].meetingtype.toString(),
                            activefilter[0].platform.toString(),
                            activefilter[0].url.toString())
                    }else{
                        requireView().findViewById<TextView>(R.id.upcomingtxt).visibility=View.GONE
                    }
                    if(pastfilter.size<=0){
                        requireView().findViewById<TextView>(R.id.past).visibility=View.GONE
                    }
                    pastliveAdapter.setList(pastfilter)
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }
        }


        viewModel.getDemoOrderData().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    val intent = Intent(requireContext(), Calendly_Activity::class.java)
                    // Uses the stored position, not the popup's pos, to pick the scheduling URL
                    // for the demo.
                    intent.putExtra("URL", filtercourselist!![position].calendlyUrl)
                    requireContext().startActivity(intent)
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }
        }
    }


    /**
     * The language argument is shown as the price on the pay button and kept in amount, and
     * packgId is kept for later use.
     */
    override fun onPackageSelect(language: String, month: String, packgId: String) {
        Log.d("RR", language)
        packgid = packgId
        button.text = "Pay ₹$language"
        amount = language
        selectedmonth.text = "Selected $month Plan"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("REQ", resultCode.toString())
        // The check is on resultCode, not requestCode, so any launched activity that returns 456
        // opens the scheduling screen for the course at position.
        if (resultCode == 456) {
            Log.d("CALL", "call")
            val intent = Intent(requireContext(), Calendly_Activity::class.java)
            intent.putExtra("URL", filtercourselist!![position].calendlyUrl)
            requireContext().startActivity(intent)
        }
    }

    /**
     * Joins a live class from a list tap. A "zoom" platform opens the URL in an external viewer,
     * and any other platform asks the view model for a token with id_2, the preset and the meeting
     * id.
     */
    override fun onLiveSelect(
        preset: String,
        title: String,
        meetingid: String,
        roomname: String,
        hostname: String,
        hostprofile: String,
        meetingtype: String,
        platfrom: String,
        url: String
    ) {
        // id_2 is a lateinit field and must be set before this callback runs, because both the log
        // call and the token request read it.
        Log.d("YRS",id_2)
        roomname1 = roomname
        hostname1 = hostname
        hostprofile1 = hostprofile
        meetingType=meetingtype
        if (platfrom == "zoom") {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            viewModel.FetchDyteToken(DyteReqModel(id_2, preset), Myapp.dyteApiKey, meetingid,Myapp.dyteOrgId)

        }
    }


    // Counts down to the class start time, then opens the meeting
    fun CheckLive(
        serverdate: String,
        presetname: String,
        meetiid: String,
        roomnam: String,
        host: String,
        hostnam: String,
        meetingtype: String,
        platform: String,
        url: String
    ) {


        // A negative or zero result means the start time has passed or could not be parsed.
        // CountDownTimer then calls onFinish straight away, so the class is joined at once.
        val totalmills = getdiffrence(serverdate)
        // Cancelling the earlier timer keeps one countdown running when the live list is delivered
        // again.
        if (::cdt.isInitialized) cdt.cancel()
        cdt = object : CountDownTimer(totalmills, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into parts. For example, 90,061,000 ms gives 1 day, 1
                // hour, 1 minute and 1 second, and the days are left out of the log text.
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hours =
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(days))
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(
                    millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(
                        minutes
                    )
                )
                Log.d(
                    "STart:",
                        "Starts in $hours:$minutes:$seconds"
                )
            }

            override fun onFinish() {
                // Once the countdown ends, the meeting details are copied into the fields, and
                // then the class is joined the same way as in onLiveSelect.
                cdt.cancel()
                roomname1 = roomnam
                hostprofile1 = host
                hostname1 = hostnam
                meetingType=meetingtype
                platformType=platform
                if (platform== "zoom") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    viewModel.FetchDyteToken(DyteReqModel(id_2, presetname), Myapp.dyteApiKey,meetiid,Myapp.dyteOrgId)

                }
            }
        }
        cdt.start()
    }

    // Milliseconds from now until the given server time, 0 if it cannot be parsed
    fun getdiffrence(serverdate: String): Long {
        // The trailing 'Z' is matched as a literal, so the server string is read in the
        // formatter's own zone and not as UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("IST")

        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("IST")

        var difference: Long = 0
        try {
            val serverTime = sdf.parse(serverdate)
            // The current time is formatted and parsed again with the same formatter, so both
            // values go through the same pattern and zone and can be subtracted directly. For
            // example, a start 10 minutes ahead gives 600,000 ms.
            val localTime = sdf.parse(sdf.format(Date()).toString())
            difference = serverTime.time - localTime.time

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val localsdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return difference
    }

    override fun onPlay(coursecomplete: Int, position: Int) {
        // Stores the tapped index before the popup opens, because the demo observer and
        // onActivityResult read it afterwards.
        this.position=position
        btn_showMessage(position)
    }

    override fun onCatClick(category: String) {
        // Filters the full fetched list by exact category match. It needs a completed fetch, since
        // courselist!! throws while the list is still null.
        filtercourselist=courselist!!.filter { it.category==category }
        analysisAdapter1!!.setList(filtercourselist!!)
    }


}

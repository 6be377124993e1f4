/*
 * Shows the premium screen: lists of live workshops, one-to-one mentorship and featured courses, a
 * bottom sheet for buying a plan, and the user's upcoming and past premium sessions.
 * onActivityCreated reads the stored profile, creates the view model and its observers, and wires
 * the adapters. onStart then asks the view model for premium data. When that reply carries credit,
 * the fragment asks for premium meetings, and their reply fills the session lists and starts a
 * countdown to the first upcoming session. Joining a session, by tap or when the countdown ends,
 * either opens a zoom URL or requests a Dyte token, and the token observer launches
 * CustomMeetingActivity with the session fields stored just before.
 */
package com.Ralneno.fragment

import android.content.Intent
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.Interface.OnLiveClassSelect
import com.Ralneno.Interface.OnPackageSelect
import com.Ralneno.R
import com.Ralneno.adapter.FeatureAdapter
import com.Ralneno.adapter.LiveAdapter
import com.Ralneno.adapter.LiveCoursesAdapter
import com.Ralneno.adapter.MentorshipAdapter
import com.Ralneno.adapter.PastLiveAdapter
import com.Ralneno.adapter.PlanListAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.model.DyteReqModel
import com.Ralneno.model.LoginData
import com.Ralneno.screen.CheckoutScreen
import com.Ralneno.screen.CustomMeetingActivity
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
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

/**
 * The fragment passes itself to PlanListAdapter as the package callback and to LiveAdapter and
 * PastLiveAdapter as the live class callback.
 */
class PremiumFragment : Fragment(),OnPackageSelect,OnLiveClassSelect {
    lateinit var viewModel: CommonViewModel
    lateinit var dialog: CustomDialog
    lateinit var mypref: PrefManager
    lateinit var gson: Gson
    lateinit var liveCoursesadapter: LiveCoursesAdapter
    lateinit var mentorshipadapter: MentorshipAdapter
    lateinit var planadapter: PlanListAdapter
    lateinit var featureadapter:FeatureAdapter
    lateinit var liveAdapter: LiveAdapter
    lateinit var pastliveAdapter: PastLiveAdapter
    var mobile="5550100123"
    lateinit var button:Button
    /**
     * amount and packgid are the plan sent to checkout. Opening the sheet seeds them from the
     * first package, and onPackageSelect replaces them when a plan is picked.
     */
    lateinit var amount:String
    lateinit var packgid:String

    /**
     * These four fields carry a session's room, host and meeting type from onLiveSelect or
     * CheckLive to the token observer, which reads them once the token reply arrives.
     */
    lateinit var roomname1:String
    lateinit var hostname1:String
    lateinit var hostprofile1:String
    lateinit var meetingType:String
    lateinit var selectedmonth:TextView
    private val items= arrayListOf("Guitar","Semi Classical","Bollywood","Piano","Classical","Compition")
    /**
     * packageslist is filled by the premium data observer. The sheet reads it each time it opens,
     * so a sheet opened before the first successful reply gets no plans.
     */
    private var packageslist: List<AllPcakage>? =null
    lateinit var meetUrl:String
    lateinit var platformType:String
    lateinit var authtoken1:String
    lateinit var id:String
    /**
     * Holds the single countdown to the next session. It is replaced in CheckLive and cancelled in
     * onDestroy.
     */
    lateinit var cdt:CountDownTimer



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_permium, container, false)
    }

    /**
     * Runs after the view exists, so the requireView lookups below find the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mypref=PrefManager(requireContext())
        dialog= CustomDialog(requireActivity())
        gson= Gson()
        // A stored profile is required here, because the !! throws if none is saved. The profile's
        // id is later sent in every Dyte token request.
        val js=mypref.profile!!
        val userFromJSON=gson.fromJson(js,LoginData::class.java)
        mobile= "${userFromJSON.mobile}"
        id= "${userFromJSON.id}"

        // setupViewModel must run before setupObserver, since the observers are attached to the
        // lateinit viewModel.
        setupViewModel()
        setupObserver()
        var recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_live)!!

        var linearLayoutManager= LinearLayoutManager(getContext())
        recyclerView!!.layoutManager = linearLayoutManager
        recyclerView!!.setHasFixedSize(true)
        liveCoursesadapter= LiveCoursesAdapter(requireContext())
        recyclerView.adapter=liveCoursesadapter


        val mentorshiprecycler = requireView().findViewById<RecyclerView>(R.id.recycler_mentorship)!!
        var linearLayoutManager1= LinearLayoutManager(getContext())
        mentorshiprecycler.layoutManager = linearLayoutManager1
        mentorshiprecycler.setHasFixedSize(true)
        mentorshipadapter= MentorshipAdapter(requireContext())
        mentorshiprecycler.adapter=mentorshipadapter


        val ffeaturedcourse = requireView().findViewById<RecyclerView>(R.id.recycler_featured)!!
        var linearLayoutManager2= LinearLayoutManager(getContext())
        ffeaturedcourse.layoutManager = linearLayoutManager2
        ffeaturedcourse.setHasFixedSize(true)
        featureadapter= FeatureAdapter(requireContext())
        ffeaturedcourse.adapter=featureadapter


        // Both session adapters get the fragment as their OnLiveClassSelect, so a tap on any
        // session lands in onLiveSelect.
        liveAdapter=LiveAdapter(requireContext(),this)
        pastliveAdapter=PastLiveAdapter(requireContext(),this)

        val layoutManager= LinearLayoutManager(requireContext())
        val layoutManager1= LinearLayoutManager(requireContext())
        // Upcoming sessions scroll sideways in a row, and past sessions stack vertically.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        layoutManager1.orientation = RecyclerView.VERTICAL
        val recyclerView2 = requireView().findViewById<RecyclerView>(R.id.recycler_upcoming1)
        recyclerView2?.setLayoutManager(layoutManager)
        recyclerView2.itemAnimator = DefaultItemAnimator()
        recyclerView2.adapter = liveAdapter
        val recyclerView3 = requireView().findViewById<RecyclerView>(R.id.recycler_past1)
        recyclerView3?.setLayoutManager(layoutManager1)
        recyclerView3.itemAnimator = DefaultItemAnimator()
        recyclerView3.adapter = pastliveAdapter

        // Each tap builds a new bottom sheet, plan adapter, pay button and month label. The button
        // and selectedmonth fields are assigned here, and onPackageSelect relies on them.
        val askquestion = requireView().findViewById<AppCompatButton>(R.id.btn_premium)
        askquestion.setOnClickListener {
            val dialog = context?.let {
                BottomSheetDialog(
                    it,
                    R.style.MyBottomSheetDialogTheme
                )
            }
            (dialog?.getBehavior() as BottomSheetBehavior<*>?)?.setState(BottomSheetBehavior.STATE_EXPANDED)
            val view = layoutInflater.inflate(R.layout.premium_bottom_sheet, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_plan)!!
            val close=view.findViewById<ImageView>(R.id.img_close)
            button= view.findViewById<Button>(R.id.btn_premium11)!!
            selectedmonth= view.findViewById<TextView>(R.id.selected)!!

            // Until the user picks a plan, checkout uses the first package's discounted price and
            // id.
            amount= packageslist?.get(0)?.discountedPrice.toString()
            packgid=packageslist?.get(0)?.id.toString()


            // The label falls back to 0 when no first package or price is loaded.
            button.text = "Pay ₹" + (packageslist?.get(0)?.discountedPrice ?: '0')
            button.setOnClickListener {
                dialog?.dismiss();
                val intent = Intent(context, CheckoutScreen::class.java)
                intent.putExtra("Course", "Premium course")
                intent.putExtra("Amount", amount)
                intent.putExtra("Pic","https://cdn.example/static/images/others/BannerNew.webp")
                intent.putExtra("Id",packgid)
                intent.putExtra("Nam","Premium")
                intent.putExtra("Cat","Premium")
                intent.putExtra("Congo","You now have subscribe to premium  course")
                // Request code 123 is the one onActivityResult checks before reloading premium
                // data.
                startActivityForResult(intent,123)
            }
            linearLayoutManager = LinearLayoutManager(context)
            recyclerView!!.layoutManager = linearLayoutManager
            recyclerView!!.setHasFixedSize(true)
            // The adapter calls back into onPackageSelect, which updates the button and label
            // built in this same sheet.
            planadapter = PlanListAdapter(requireContext(),this@PremiumFragment)
            recyclerView.adapter = planadapter
            planadapter.setList(packageslist)
            close.setOnClickListener {
                dialog?.dismiss();
            }
            dialog?.setCancelable(true);

            dialog?.setContentView(view)
            dialog?.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // A connectivity status of 0 shows the warning dialog instead of fetching. Any other
        // status requests premium data with the stored user token, which the !! requires to be
        // present.
        if (NetworkUtil.getConnectivityStatus(requireContext().applicationContext) != 0) {
            viewModel.FetchPremium(mypref.usertoken!!)
        } else {
            dialog.warningDialog()
        }

    }

    override fun onDestroy() {
        // The isInitialized check is needed because cdt exists only after CheckLive has run at
        // least once.
        if (::cdt.isInitialized) cdt.cancel()
        super.onDestroy()
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // LOADING shows the progress dialog, and SUCCESS or ERROR hide it. Each list is filled
        // only when its part of the reply is not null.
        viewModel.getPremiumData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    if(it.data?.data!!.liveWorkshop!=null){
                        liveCoursesadapter!!.setList(it.data?.data!!.liveWorkshop!!)
                    }
                    if(it.data?.data!!.oneToOne!=null){
                        mentorshipadapter!!.setList(it.data?.data!!.oneToOne!!)
                    }

                    if(it.data?.data!!.featuredCourses!=null){
                        featureadapter!!.setList(it.data?.data!!.featuredCourses!!)
                    }

                    // Stored even when null, so a later sheet opening sees the latest reply.
                    packageslist=it.data?.data!!.allLiveCourse

                    // With credit, the meeting list is requested and the premium layout stays as
                    // it is. Without it, the premium layout is made visible.
                    if(it.data?.data!!.credit==true){
                        viewModel.FetchPremiumMeeting(mypref.usertoken!!)
                    }else{
                        var premiumtext=requireView().findViewById<RelativeLayout>(R.id.premium)
                        premiumtext.visibility=View.VISIBLE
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
        })

        // A successful reply swaps the premium layout for the session scroll view.
        viewModel.getPremiumLiveClasses().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    var premiumtext=requireView().findViewById<NestedScrollView>(R.id.premiumsession)
                    premiumtext.visibility=View.VISIBLE
                    var premiumtextmtext=requireView().findViewById<RelativeLayout>(R.id.premium)
                    premiumtextmtext.visibility=View.GONE



                    // Sessions whose livecategory is premium are split by their status flag: true
                    // counts as upcoming and false as past. Sessions of any other category are
                    // dropped from both lists.
                    val upcomingSessionList= it.data?.data!!.filter { it.status==true && it.livecategory=="premium" }
                    val pastSessionList= it.data?.data!!.filter { it.status==false && it.livecategory=="premium" }
                    Log.d("VV:","${upcomingSessionList!!.size}")


                    liveAdapter!!.setList(upcomingSessionList)

                    // With no upcoming session, the upcoming heading is hidden. Otherwise the
                    // first upcoming session in list order starts the countdown, and each string
                    // template turns a null field into the text "null".
                    if(upcomingSessionList.size<=0){
                        var live=requireView().findViewById<TextView>(R.id.upcomingtxt)
                        live.visibility=View.GONE
                    }else{
                       CheckLive(
                           "${upcomingSessionList[0].startAt}",
                           "${upcomingSessionList[0].presetName}",
                           "${upcomingSessionList[0].meetingId}",
                           "${upcomingSessionList[0].roomName}",
                           "${upcomingSessionList[0].hostProfile}",
                           "${upcomingSessionList[0].hostName}",
                           "${upcomingSessionList[0].meetingtype}",
                          "${upcomingSessionList[0].platform}",
                           "${upcomingSessionList[0].url}")
                    }



                    // The past heading is hidden when the list is empty, and the adapter is still
                    // given the empty list.
                    if(pastSessionList!!.size<=0){
                        var live=requireView().findViewById<TextView>(R.id.past)
                        live.visibility=View.GONE
                    }

                    pastliveAdapter!!.setList(pastSessionList)
                }

                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }
        })
        // The token reply opens the meeting with the session stored by onLiveSelect or CheckLive.
        viewModel.getDyteAuthToken().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // The auth token may be null if any part of the reply is missing, and it is
                    // passed along as is.
                    val intent = Intent(requireContext(), CustomMeetingActivity::class.java)
                    intent.putExtra("roomName", roomname1)
                    intent.putExtra("authToken", it.data?.data?.authResponse?.authToken)
                    intent.putExtra("hostprofile", hostprofile1)
                    intent.putExtra("hostname", hostname1)
                    intent.putExtra("meetingtype", meetingType)
                    startActivity(intent)
                }
                Status.LOADING -> dialog.showDialog()
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
    }

    /**
     * The first parameter holds the plan price: it becomes the checkout amount and the pay button
     * label.
     */
    override fun onPackageSelect(language: String, month: String, packgId: String) {
        Log.d("RR",language)
        packgid=packgId
        button.text = "Pay ₹" + language
        amount=language
        selectedmonth.text="Selected $month Plan"

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Premium data is reloaded whatever the resultCode, so a cancelled checkout also refreshes
        // the screen.
        if (requestCode === 123) {
            Log.d("CALL","call")
            viewModel.FetchPremium(mypref.usertoken!!)
        }
    }

    /**
     * The room, host and type fields are stored before either branch, so a later token reply opens
     * this session.
     */
    override fun onLiveSelect(preset:String,title:String,meetingid:String,roomname:String, hostname:String, hostprofile:String,meetingtype:String,platfrom:String,url:String) {

        Log.d("YRS",id)
        roomname1=roomname
        hostname1=hostname
        hostprofile1=hostprofile
        meetingType=meetingtype
        // A zoom session opens its URL with ACTION_VIEW. Any other platform requests a Dyte token
        // with the profile id and preset, and the token observer then opens the meeting.
        if(platfrom=="zoom"){
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }else{
            viewModel.FetchDyteToken(DyteReqModel(id,"${preset}"),Myapp.dyteApiKey,meetingid,Myapp.dyteOrgId)
        }

    }



    // Counts down to the session start, then opens the session
    fun CheckLive(serverdate:String, presetname:String, meetiid:String, roomnam:String, host:String, hostnam:String, meetingtype:String,platform:String,url:String){

        // Cancelling the previous timer keeps only one countdown alive when the session list
        // arrives again.
        if (::cdt.isInitialized) cdt.cancel()
        // Ticks once a second. A start time that is past or unparseable gives 0 or less, and
        // CountDownTimer then calls onFinish at once, so the session opens right away.
        cdt=object : CountDownTimer(getdiffrence(serverdate), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val day: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                // Each unit is taken from what is left after the larger ones. For example,
                // 93,784,000 ms gives 1 day, then 7,384,000 ms left gives 2 hours, then 184,000 ms
                // gives 3 minutes and 4 seconds.
                val hour: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(day))
                val minute: Long = TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hour)
                )
                val second: Long = TimeUnit.MILLISECONDS.toSeconds(
                    millisUntilFinished - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hour) - TimeUnit.MINUTES.toMillis(
                        minute
                    )
                )
                // Only hours, minutes and seconds are logged, so whole days are left out of the
                // message.
                Log.d("STart:","Starts in ${hour}:${minute}:${second}");

            }
            override fun onFinish() {

                // The session details are copied into the shared fields only at finish, so a tap
                // in the meantime can overwrite them first.
                cdt.cancel()


                roomname1=roomnam
                hostprofile1=host
                hostname1=hostnam
                meetingType=meetingtype
                platformType=platform
                // Same choice as onLiveSelect: zoom opens the URL, and anything else requests a
                // Dyte token that the token observer turns into a meeting screen.
                if(platform=="zoom"){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }else{
                    viewModel.FetchDyteToken(DyteReqModel(id,"${presetname}"),Myapp.dyteApiKey,meetiid,Myapp.dyteOrgId)
                }
            }
        }
        cdt.start()
    }


    // Milliseconds from now until serverdate, 0 if it can't be parsed
    fun getdiffrence(serverdate:String):Long{
        // The parsed server time and the current time both go through this one formatter. Both
        // therefore use the same pattern and zone, and the difference depends only on the two
        // instants as the formatter reads them.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("IST")
        val calendar: Calendar
        calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("IST")
        var startDate: Date? = null
        var nowDate: Date? = null
        var duration =0L
        try {
            startDate = simpleDateFormat.parse(serverdate)
            // The current time is formatted and parsed back so it gets the same reading as the
            // server string. The .SSS part keeps the milliseconds.
            nowDate =simpleDateFormat.parse( simpleDateFormat.format(Date()).toString())
            // For example, a start 90 seconds after now gives 90,000 ms. A start already passed
            // gives a negative value.
            duration = startDate.time - nowDate.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val newDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        // If parsing fails, duration keeps its initial 0.
        return duration
    }
}

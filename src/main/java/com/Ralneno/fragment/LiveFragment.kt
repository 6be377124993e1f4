/*
 * Shows the user's live classes as a horizontal list of current sessions and a vertical list of
 * past ones, and joins a session either through an external link or through an in-app Dyte meeting
 * screen. onCreate reads the stored profile, registers two LiveData observers and then requests
 * the meeting list. The list observer splits the results and arms a countdown for the first
 * current session, while onLiveSelect or the countdown's onFinish stores the room details in
 * shared fields before asking for a Dyte token. The token observer reads those fields to build the
 * intent for CustomMeetingActivity, so they must be set before any token request.
 */
package com.Ralneno.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnLiveClassSelect
import com.Ralneno.R
import com.Ralneno.adapter.LiveAdapter
import com.Ralneno.adapter.PastLiveAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.DyteReqModel
import com.Ralneno.model.LoginData
import com.Ralneno.screen.CustomMeetingActivity
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.gson.Gson

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import unnamed.CommonViewModel
import unnamed.Status

/**
 * Runs as an activity through BaseActivity and receives taps from both adapters through
 * OnLiveClassSelect.
 */
class LiveFragment : BaseActivity(), OnLiveClassSelect {

    lateinit var viewModel: CommonViewModel
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var gson: Gson
    /**
     * Replaced in onCreate by the mobile number from the stored profile.
     */
    var mobile = "9000000000"
    lateinit var id: String
    /**
     * These four fields carry room details from onLiveSelect or the countdown to the Dyte token
     * observer; reading them before either has run throws, since they are lateinit.
     */
    lateinit var roomname1: String
    lateinit var hostname1: String
    lateinit var hostprofile1: String
    lateinit var meetingType: String
    lateinit var platformType: String
    lateinit var meetUrl: String
    lateinit var pastliveAdapter:PastLiveAdapter
    lateinit var liveAdapter: LiveAdapter
    /**
     * Only created when a current session exists, so every use checks isInitialized first.
     */
    lateinit var cdt: CountDownTimer
    lateinit var authtoken1: String
    lateinit var albumid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_live)
        val context: Context = this
        mypref = PrefManager(context)
        dialog = CustomDialog(this)
        gson = Gson()
        val json = mypref.getProfile()
        // The stored profile must exist, or the !! throws; its id is later sent in every Dyte
        // token request.
        val getprofile = gson.fromJson(json!!, LoginData::class.java)
        mobile = getprofile.mobile.toString()
        id = getprofile.id.toString()

        // Observers are registered before the fetch below so that its results have a receiver.
        setupViewModel()
        setupObserver()

        val layoutManager=LinearLayoutManager(context)
        val layoutManager1=LinearLayoutManager(context)
        liveAdapter = LiveAdapter(context,this)
        pastliveAdapter=PastLiveAdapter(context,this)

        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recycler_upcoming).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_upcoming).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_upcoming).adapter = liveAdapter

        findViewById<RecyclerView>(R.id.recycler_past).layoutManager = layoutManager1
        findViewById<RecyclerView>(R.id.recycler_past).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_past).adapter = pastliveAdapter



        // A status of 0 counts as offline: a warning dialog is shown and nothing is fetched.
        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            viewModel.FetchMeeting(mypref.getUsertoken()!!)
        } else {
            dialog.warningDialog()
        }

    }

    override fun onStart() {
        super.onStart()
        val jsonObject = JSONObject()
        jsonObject.put("source", "Android")
        // Logs a "Live Classess" analytics event with source Android each time the screen starts.
        Myapp.instance.mMixpanel.track(
            "Live Classess",
            jsonObject
        )

    }




    override fun onDestroy() {
        // Cancelling stops a pending onFinish from opening a meeting after the screen is gone.
        if (::cdt.isInitialized) cdt.cancel()
        super.onDestroy()
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // Each successful result replaces both lists and restarts the countdown, since CheckLive
        // cancels any earlier timer.
        viewModel.getLiveClasses().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // Only "liveSession" entries are kept; status true goes to the current list,
                    // false to the past list, and a null status lands in neither. A null data
                    // payload throws here.
                    val presentLive =
                        it.data?.data!!.filter { d -> d.status == true && d.livecategory=="liveSession" }
                    val pastLive = it.data?.data!!.filter { d -> d.status == false && d.livecategory=="liveSession" }
                    Log.d("VV:",presentLive.size.toString())
                    liveAdapter.setList(presentLive)
                    // With no current session the heading is hidden and no countdown is started.
                    if(presentLive.size <=0){
                        findViewById<TextView>(R.id.upcomingtxt).visibility=View.GONE

                    }else{
                        // Only the first current session gets a countdown; every field is passed
                        // as a string, so a null field arrives as "null".
                        CheckLive(presentLive[0].startAt.toString(),presentLive[0].presetName.toString(),presentLive[0].meetingId.toString(),presentLive[0].roomName.toString(),presentLive[0].hostProfile.toString(),presentLive[0].hostName.toString(),presentLive[0].meetingtype.toString(),presentLive[0].platform.toString(),presentLive[0].url.toString())
                    }
                    if (pastLive.size<=0){
                        findViewById<TextView>(R.id.past).visibility=View.GONE

                    }
                    pastliveAdapter.setList(pastLive)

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
        // Handles the Dyte token request started by onLiveSelect or the countdown, using the room
        // fields stored just before that request.
        viewModel.getDyteAuthToken().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    val intents = Intent(this, CustomMeetingActivity::class.java)
                    intents.putExtra("roomName", roomname1.toString())
                    // The token is read through safe calls, so a missing part of the response puts
                    // a null extra in the intent.
                    intents.putExtra("authToken", it.data?.data?.authResponse?.authToken)
                    intents.putExtra("hostprofile", hostprofile1.toString())
                    intents.putExtra("hostname", hostname1.toString())
                    intents.putExtra("meetingtype", meetingType.toString())
                    startActivity(intents)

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


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLiveSelect(
        preset: String,
        title: String,
        meetingid: String,
        roomname: String,
        hostname: String,
        hostprofile: String,
        meetingtype: String,
        platfrom:String,
        url:String
    ) {
        Log.d("YRS", id)
        roomname1 = roomname
        hostname1 = hostname
        hostprofile1 = hostprofile
        meetingType=meetingtype
        // Zoom sessions open the URL in whatever app handles ACTION_VIEW; all other platforms
        // fetch a Dyte token, whose result arrives in the token observer.
        if(platfrom=="zoom"){
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }else {
            // The request pairs the profile id with the session preset, plus the API key, meeting
            // id and org id held by Myapp.
            viewModel.FetchDyteToken(DyteReqModel(id, preset), Myapp.dyteApiKey, meetingid, Myapp.dyteOrgId)
        }
    }


    fun CheckLive(
        serverdate: String,
        presetname: String,
        meetiid: String,
        roomnam: String,
        host: String,
        hostnam: String,
        meetingtype: String,
        platform: String,
        url: String,


        )

    {
        // A start time already past, or an unparseable one that yields 0, gives a non-positive
        // duration, so start() calls onFinish at once and the session is joined without any tick.
        val totalmills = getdiffrence(serverdate)

        // Keeps at most one countdown alive, so a repeated list result cannot join twice.
        if (::cdt.isInitialized) cdt.cancel()
        // Joins the upcoming session automatically once its start time is reached
        cdt = object : CountDownTimer(totalmills, 1000) {

            // Splits the remainder into units by subtracting each larger unit in turn; for example
            // 90061000 ms gives 1 day, then 1 h, 1 min and 1 s. The log line shows only hours,
            // minutes and seconds.
            override fun onTick(millisUntilFinished: Long) {
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                var remaining = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                val hours = TimeUnit.MILLISECONDS.toHours(remaining)
                remaining -= TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining)
                remaining -= TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(remaining)
                Log.d("STart:", "Starts in " + hours + ":" + minutes + ":" + seconds)

            }

            // Stores the room details in the same fields onLiveSelect fills, then joins by the
            // same Zoom or Dyte rule.
            override fun onFinish() {
                cdt.cancel()
                roomname1 = roomnam
                hostprofile1 = host
                hostname1 = hostnam
                meetingType = meetingtype
                platformType=platform
                if(platform=="zoom"){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }else {
                    viewModel.FetchDyteToken(DyteReqModel(id, presetname), Myapp.dyteApiKey, meetiid, Myapp.dyteOrgId)
                }
            }
        }
        cdt.start()
    }

    // Milliseconds from now until the given server time, or 0 if it cannot be parsed
    fun getdiffrence(serverdate: String): Long {
        val format: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("IST")
        Calendar.getInstance().timeZone = TimeZone.getTimeZone("IST")
        var diff: Long

        try {
            val d1: Date = format.parse(serverdate)
            // The current time is formatted and parsed with the same pattern and zone as the
            // server value, so both dates are read the same way before subtracting; a result of
            // 3600000 means one hour to go.
            val d2: Date = format.parse(format.format(Date()).toString())
            diff = d1.getTime() - d2.getTime()
        } catch (e: ParseException) {
            e.printStackTrace()
            // A parse failure is logged and the difference is treated as zero.
            diff = 0
        }
        val dateFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return diff
    }


}

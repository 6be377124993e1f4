/*
 * Shows the user's live performance classes as two lists, upcoming and past, and counts down to
 * the first upcoming one so it can be joined when it starts. onCreate reads the stored profile,
 * sets up the view model and its observers, then asks for the meetings. The live-classes observer
 * fills both adapters and starts CheckLive. Both a user's selection (onLiveSelect) and the end of
 * the countdown either open a "zoom" URL or request a meeting token. The token observer then opens
 * CustomMeetingActivity, using the room, host and meeting-type fields stored just before the
 * request.
 */
package com.Ralneno.fragment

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
import kotlinx.android.synthetic.main.fragment_performance.*
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import unnamed.CommonViewModel
import unnamed.Status

/**
 * Passes itself to both adapters as the OnLiveClassSelect listener, so a tapped item calls
 * onLiveSelect here.
 */
class LivePerfromance : BaseActivity(), OnLiveClassSelect {
    lateinit var mypref: PrefManager
    lateinit var gson: Gson
    lateinit var viewModel: CommonViewModel
    lateinit var liveAdapter: LiveAdapter
    lateinit var pastliveAdapter: PastLiveAdapter
    /**
     * This starting value is replaced in onCreate by the mobile number from the stored profile.
     */
    var mobile: String = "5550100000"
    lateinit var id: String
    lateinit var authtoken1: String
    /**
     * roomname1, hostname1, hostprofile1 and meetingType are set in onLiveSelect or in the timer's
     * onFinish, and the token observer reads them later, so they must be assigned before any token
     * request is made.
     */
    lateinit var roomname1: String
    lateinit var hostname1: String
    lateinit var hostprofile1: String
    lateinit var meetUrl: String
    lateinit var albumid: String
    lateinit var meetingType: String
    lateinit var platformType: String
    lateinit var dialog: CustomDialog
    /**
     * Only one countdown runs at a time: CheckLive cancels the old timer before replacing it, and
     * onDestroy cancels it too.
     */
    lateinit var cdt: CountDownTimer


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_performance)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        gson = Gson()
        // The profile must already be stored, because the !! throws if getProfile returns null.
        val pro = mypref.getProfile()!!
        val data: LoginData = gson.fromJson(pro, LoginData::class.java)
        mobile = data.mobile.toString()
        id = data.id.toString()

        // setupViewModel must run before setupObserver and FetchMeeting, since both use viewModel.
        setupViewModel()
        setupObserver()
        val layoutManager = LinearLayoutManager(this)
        val pastManager = LinearLayoutManager(this)
        liveAdapter = LiveAdapter(this, this)
        pastliveAdapter = PastLiveAdapter(this, this)
        // Upcoming classes scroll horizontally and past ones vertically.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        pastManager.orientation = RecyclerView.VERTICAL
        recycler_upcoming.layoutManager = layoutManager
        recycler_upcoming.itemAnimator = DefaultItemAnimator()
        recycler_upcoming.adapter = liveAdapter
        recycler_past.layoutManager = pastManager
        recycler_past.itemAnimator = DefaultItemAnimator()
        recycler_past.adapter = pastliveAdapter
        // A status of 0 shows the warning dialog instead of fetching; any other value sends the
        // stored user token, which must not be null.
        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            val token: String = mypref.getUsertoken()!!
            viewModel.FetchMeeting(token)
        } else {
            dialog.warningDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sends an analytics event each time the screen starts, not only when it is first created.
        val json = JSONObject()
        json.put("source", "Android")
        Myapp.instance.mMixpanel.track("Live Performance", json)
    }

    override fun onDestroy() {
        // The check is needed because cdt is assigned only when at least one upcoming class
        // exists.
        if (::cdt.isInitialized) cdt.cancel()
        super.onDestroy()
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        viewModel.getLiveClasses().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // The split depends on status: true goes to upcoming, false goes to past, and
                    // an entry with a null status or another livecategory goes to neither list.
                    val live = it.data?.data!!.filter {
                        it.status == true && it.livecategory == "livePerformance"
                    }
                    val past = it.data?.data!!.filter {
                        it.status == false && it.livecategory == "livePerformance"

                    }
                    Log.d("VV:", live.size.toString())
                    liveAdapter.setList(live)
                    // With no upcoming classes the heading is hidden; otherwise only the first
                    // upcoming entry gets a countdown.
                    if (live.size <= 0) upcomingtxt.visibility = View.GONE
                    else {
                        CheckLive(
                            live[0].startAt.toString(),
                            live[0].presetName.toString(),
                            live[0].meetingId.toString(),
                            live[0].roomName.toString(),
                            live[0].hostProfile.toString(),
                            live[0].hostName.toString(),
                            live[0].meetingtype.toString(),
                            live[0].platform.toString(),
                            live[0].url.toString()
                        )
                    }
                    // the local list shadows the synthetic "past" view
                    if (past.size <= 0) findViewById<TextView>(R.id.past).visibility = View.GONE
                    pastliveAdapter.setList(past)

                }
                Status.LOADING -> dialog.showDialog()
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
        // On success this builds the meeting screen from the fields stored before the token
        // request, plus the returned auth token, which is passed along even if null.
        viewModel.getDyteAuthToken().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    val intent = Intent(this, CustomMeetingActivity::class.java)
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
     * Only calls the superclass; no result is handled here.
     */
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
        platfrom: String,
        url: String
    ) {
        Log.d("YRS", id)
        // These values are stored so the token observer can use them once the response arrives.
        roomname1 = roomname
        hostname1 = hostname
        hostprofile1 = hostprofile
        meetingType = meetingtype

        // Only the exact lowercase "zoom" opens the URL in an outside viewer; every other platform
        // requests a token using the user's id and the preset.
        if (platfrom == "zoom") {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            viewModel.FetchDyteToken(
                DyteReqModel(id, preset),
                Myapp.dyteApiKey,
                meetingid,
                Myapp.dyteOrgId
            )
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
        url: String
    ) {

        // If the start time has already passed, or parsing failed, difference is zero or negative,
        // and Android's CountDownTimer then calls onFinish straight away when started.
        var difference = getdiffrence(serverdate)
        if (::cdt.isInitialized) cdt.cancel()
        cdt = object : CountDownTimer(difference, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // The remaining time is broken down unit by unit, for example 90061000 ms gives 1
                // day, then 1 hour, 1 minute and 1 second. The log shows only hours, minutes and
                // seconds, so the days are left out.
                var days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                var diff = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                var hours = TimeUnit.MILLISECONDS.toHours(diff)
                diff -= TimeUnit.HOURS.toMillis(hours)
                var minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                diff -= TimeUnit.MINUTES.toMillis(minutes)
                var seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                Log.d("STart:", "Starts in ${hours}:${minutes}:${seconds}")
            }

            override fun onFinish() {
                cdt.cancel()
                // The values captured when the timer was made are copied into the fields the token
                // observer reads, so it joins the class the countdown was for.
                roomname1 = roomnam
                hostprofile1 = host
                hostname1 = hostnam
                meetingType = meetingtype
                platformType = platform
                // Uses the same platform rule as onLiveSelect.
                if (platform == "zoom") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    viewModel.FetchDyteToken(
                        DyteReqModel(id, presetname),
                        Myapp.dyteApiKey,
                        meetiid,
                        Myapp.dyteOrgId
                    )
                }
            }

        }
        cdt.start()
    }

    fun getdiffrence(serverdate: String): Long {

        // The 'Z' is matched as literal text, so the string is read as wall time in the
        // formatter's zone, which Java maps from "IST" to India Standard Time.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("IST")
        val server = Calendar.getInstance()
        server.timeZone = TimeZone.getTimeZone("IST")
        // Stays 0 if parsing throws, so the countdown ends at once.
        var difference = 0L
        try {
            val date1 = format.parse(serverdate)
            // The current time is formatted and parsed again with the same format, so both dates
            // go through the same pattern and zone before they are subtracted.
            val date2 = format.parse(format.format(Date()).toString())
            difference = date1.time - date2.time

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val format1 = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return difference

    }
}

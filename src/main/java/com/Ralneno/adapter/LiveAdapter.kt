/*
 * Lists scheduled meetings with host, title and start time, and runs a countdown on each row whose
 * meeting starts on the current day. Each holder owns at most one CountDownTimer, which is
 * cancelled on rebind and on recycling so a reused row never gets ticks meant for another meeting.
 * When a countdown ends the date label becomes "Live", and that label text is the only gate for
 * taps, which pass the meeting's fields to the OnLiveClassSelect callback. The three date helpers
 * read the server timestamp with the same pattern and zone, so they agree on the instant being
 * compared.
 */
package com.Ralneno.adapter

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnLiveClassSelect
import com.Ralneno.R
import com.Ralneno.model.MeetingData
import com.bumptech.glide.Glide

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class LiveAdapter(private val c: Context, var onLiveselect: OnLiveClassSelect) :
    RecyclerView.Adapter<LiveAdapter.BeatsViewHolder>() {
    private var userlist: List<MeetingData>? = null

    /**
     * Rebinding every row restarts each same-day countdown from the current time.
     */
    fun setList(userlist: List<MeetingData>) {
        this.userlist = userlist
        this.notifyDataSetChanged()
    }

    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var courseimg: ImageView
        var mName: TextView
        var mDate: TextView
        var mtype: TextView
        /**
         * Set only in onBindViewHolder for same-day meetings; null means the row shows a fixed
         * start time.
         */
        var timer: CountDownTimer? = null

        init {
            mName = v.findViewById(R.id.livetxt_name)
            mDate = v.findViewById(R.id.livetxt_time)
            mtype = v.findViewById(R.id.livetxt_type)
            courseimg = v.findViewById(R.id.liveavatar)


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatsViewHolder {
        return BeatsViewHolder(
            (LayoutInflater.from(parent.context).inflate(
                R.layout.item_liveadapter,
                parent,
                false
            ))
        )
    }


    override fun getItemCount(): Int {
        return if (null != userlist) userlist!!.size else 0
    }

    /**
     * Stops the countdown before the holder is reused; otherwise onTick would keep overwriting
     * mDate for whichever meeting the holder shows next.
     */
    override fun onViewRecycled(holder: BeatsViewHolder) {
        super.onViewRecycled(holder)
        holder.timer?.cancel()
        holder.timer = null
    }

    override fun onBindViewHolder(holder: BeatsViewHolder, position: Int) {

        holder.itemView.setOnClickListener {
            // only a class whose countdown has finished can be joined
            if (holder.mDate.text == "Live") {
                // Each of the nine fields is unwrapped with !!, so a null in any of them throws on
                // tap.
                onLiveselect.onLiveSelect(
                    userlist?.get(position)?.presetName!!,
                    userlist?.get(position)?.title!!,
                    userlist?.get(position)?.meetingId!!,
                    userlist?.get(position)?.roomName!!,
                    userlist?.get(position)?.hostName!!,
                    userlist?.get(position)?.hostProfile!!,
                    userlist?.get(position)?.meetingtype!!,
                    userlist?.get(position)?.platform!!,
                    userlist?.get(position)?.url!!

                )
            }

        }

        // A holder can be rebound without being recycled, as after setList, so its old timer is
        // stopped here too.
        holder.timer?.cancel()
        holder.timer = null
        holder.mName.text = userlist!![position].hostName
        // Default label; same-day rows replace it on the first tick, and an empty string from
        // gettime leaves just "Starts on ".
        holder.mDate.text = "Starts on " + gettime(userlist!![position].startAt.toString())
        holder.mtype.text = userlist!![position].title

        Glide.with(c)
            .load(userlist!![position].hostProfile)
            .into(holder.courseimg)
        // A start that already passed today gives a zero or negative duration, and CountDownTimer
        // with no time left calls onFinish at once, so the row shows "Live" right away.
        if (getLivecheck(userlist!![position].startAt.toString())) {
            Log.d("CUR:", getdiffrence(userlist!![position].startAt.toString()).toString())
            val totalmills = getdiffrence(userlist!![position].startAt.toString())
            holder.timer = object : CountDownTimer(
                totalmills, 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {

                    // Days are taken off first so hours stays below 24; 3,725,000 ms gives 1 hour,
                    // 2 minutes and 5 seconds, shown unpadded as "1:2:5".
                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    val afterDays = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                    val hours = TimeUnit.MILLISECONDS.toHours(afterDays)
                    val afterHours = afterDays - TimeUnit.HOURS.toMillis(hours)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(afterHours)
                    val afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(minutes)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(afterMinutes)

                    holder.mDate.text = "Starts in " + "${hours}:${minutes}:${seconds}"
                }

                override fun onFinish() {
                    holder.mDate.text = "Live"
                }

            }.start()
        }
    }

    /**
     * The 'Z' in the pattern is a literal, so the timestamp is read as wall time in the IST zone
     * and then formatted in the device zone as month, day and 12-hour time; a parse failure
     * returns the empty string.
     */
    fun gettime(date: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("IST")
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("IST")
        var strDate1=""
        try {
            val date1 = dateFormat.parse(date)
            val sdf1 = SimpleDateFormat("MMM dd  h:mm a")
            sdf1.timeZone = TimeZone.getDefault()
             strDate1 = sdf1.format(date1)
            try {

                Log.d("Date:", strDate1)
                cal.time = sdf1.parse(strDate1)


            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val sdf1 = SimpleDateFormat("hh:mm a", Locale.getDefault())

        return strDate1;
    }

    /**
     * Returns start minus now in milliseconds, positive while the meeting is still ahead; a parse
     * failure returns 0, which the timer treats as already started.
     */
    fun getdiffrence(serverdate: String): Long {
        var milliseconds: Long = 0
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("IST")
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("IST")
        try {
            val date1 = dateFormat.parse(serverdate)
            val clientdate = dateFormat.parse(dateFormat.format(Date()).toString())
            Log.d("SER", date1.toString())
            Log.d("CLT", clientdate.toString())
            milliseconds = date1.time - clientdate.time


        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val sdf1 = SimpleDateFormat("hh:mm a", Locale.getDefault())

        return milliseconds
    }

    // true when the given start time falls on the current day
    fun getLivecheck(serverdate: String): Boolean {
        var bol = false
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("IST")
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("IST")
        try {
            val date1 = dateFormat.parse(serverdate)
            val clientdate = dateFormat.parse(dateFormat.format(Date()).toString())
            val sdf1 = SimpleDateFormat("MMM dd yyyy")
            sdf1.timeZone = TimeZone.getDefault()
            val strDate2 = sdf1.format(clientdate)
             val strDate1 = sdf1.format(date1)
            bol = strDate1 == strDate2

            Log.d("Date:", strDate2)
            cal.time = sdf1.parse(strDate2)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val sdf1 = SimpleDateFormat("hh:mm a", Locale.getDefault())

        return bol
    }

}

/*
 * Lists past live sessions from MeetingData with the host name, a formatted start date, the title
 * and the host picture, and opens PastVideoPlayActivity when a row is tapped. setList replaces the
 * data and redraws every row. On a tap, the row's recordingUrl, title and hostName go to that
 * activity as Intent extras, and the activity is started from the adapter's context.
 */
package com.Ralneno.adapter

import android.content.Context
import android.content.Intent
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
import com.Ralneno.screen.PastVideoPlayActivity
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class PastLiveAdapter(
    private  val c: Context ,
    var onLiveselect :OnLiveClassSelect
    ): RecyclerView.Adapter<PastLiveAdapter.BeatsViewHolder>(){
    /**
     * Null until setList is called, and getItemCount then returns 0. So no row binds, and the !!
     * reads below run only once data exists.
     */
    private  var userlist : List<MeetingData>?= null
    fun setList(userlist1: List<MeetingData>) {
        userlist = userlist1
        notifyDataSetChanged()

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatsViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_pastadapter,parent,false)
        return BeatsViewHolder(view)
    }
    override fun onBindViewHolder(holder: BeatsViewHolder, position: Int) {
        holder.itemView.setOnClickListener {

        }
        holder.mName.text=userlist!![position].hostName
        holder.mDate.text=gettime(userlist!![position].startAt.toString())
        holder.mtype.text=userlist!![position].title
        Glide.with(c).load(userlist!![position].hostProfile)
            .into(holder.courseimg)

        // This listener replaces the empty one set above, because a view holds only one click
        // listener at a time.
        holder.itemView.setOnClickListener {
            val intent = Intent(c, PastVideoPlayActivity::class.java)
            // The extras are passed under the keys URL, Video_Title and artist.
            intent.putExtra("URL",userlist!![position].recordingUrl)
            intent.putExtra("Video_Title",userlist!![position]!!.title)
            intent.putExtra("artist",userlist!![position]!!.hostName)
            c.startActivity(intent)
        }
    }
    override fun getItemCount(): Int {
        return userlist?.size ?: 0
    }
    // Formats a timestamp as a date like "Jan 01 2021"; returns "" if it can't be parsed
    fun gettime(date:String):String{
        var simpleDateFormat  =
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            )
        simpleDateFormat!!.timeZone = TimeZone.getTimeZone("IST")
        var calendar  = Calendar.getInstance()
        calendar!!.timeZone = TimeZone.getTimeZone("IST")
        var date1: String? =""
        try {
            val date = simpleDateFormat!!.parse(date)
            var   formatter1 = SimpleDateFormat("MMM dd yyyy")
            formatter1!!.timeZone = TimeZone.getDefault()
            date1 = formatter1!!.format(date)
            try {
                Log.d("Date:","" + date1)

                calendar!!.time = formatter1!!.parse(date1)

            } catch ( e: ParseException) {
                e.printStackTrace()
            }
        } catch ( e: ParseException) {
            e.printStackTrace()
        }
        var sdf =SimpleDateFormat("hh:mm a", Locale.getDefault())
        return date1!!
    }
    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mName =  v.findViewById<TextView>(R.id.ptxt_title1)
        var mDate = v.findViewById<TextView>(R.id.ptxt_title3)
        var mtype = v.findViewById<TextView>(R.id.ptxt_title2)
        /**
         * Assigned in the init block as soon as the holder is built, so it is ready before any
         * bind.
         */
        lateinit var courseimg: ImageView
        init {
             courseimg = v.findViewById<ImageView>(R.id.pavatar)
        }
    }
}

/*
 * Lists notifications with a Glide avatar, a trimmed title and the sent time, and reports taps to
 * an OnNotificationSelect callback. setList replaces the data and redraws the rows.
 * onBindViewHolder passes each sentTime through gettime, which parses it as UTC and renders the
 * hour and minute in the device zone. A tap forwards the message, a promo link and the item id,
 * and uses the fixed text "test" as the link when the item has none.
 */
package com.Ralneno.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.Interface.OnNotificationSelect
import com.Ralneno.R
import com.Ralneno.model.NootificationData
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter(
    private  val c :Context,
    var onNotification : OnNotificationSelect
) : RecyclerView.Adapter<NotificationAdapter.BeatsViewHolder>() {

    private var userlist : List<NootificationData>?= null
    /**
     * Holds the link for the latest tap. It is reset on each click, so one item's link never
     * carries over to another.
     */
    private var promolink: String="test"
    private  var userId :Int=0
    fun setList(userlist1: List<NootificationData>) {
        userlist=userlist1
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatsViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_notificationadapter,parent,false)
        return BeatsViewHolder(view)
    }
    override fun onBindViewHolder(holder: BeatsViewHolder, position: Int) {
        Glide.with(c).load(userlist!![position].image).into(holder.avrimg)
        // The title must be non-null here, or binding throws.
        holder.mName.text=userlist!![position].title!!.trim().toString()
        // With a null sentTime the text is set to null, which leaves the time empty.
        holder.mlastime.text=userlist!![position].sentTime?.let { gettime(it) }
        holder.itemView.setOnClickListener {
            promolink= "test"
            if (userlist!![position].promoLink!=null){
                promolink=userlist!![position].promoLink!!
            }
            // Tapping an item that has no message does nothing.
            if (userlist!![position].message !=null){
                onNotification.onNotificationSelect(userlist!![position].message!! ,promolink ,userlist!![position].id.toString() )
            }
        }
    }

    override fun getItemCount(): Int {
        return userlist?.size ?: 0
    }
    // Converts a UTC timestamp to the device's local time of day
    fun gettime(date:String):String{
        var simpleDateFormat  = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        )
        simpleDateFormat!!.timeZone = TimeZone.getTimeZone("UTC")
        var calendar  = Calendar.getInstance()
        calendar!!.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val date1 = simpleDateFormat.parse(date)
            var   formatter1 =SimpleDateFormat("MM/dd/yyyy - hh:mm a")
            formatter1!!.timeZone = TimeZone.getDefault()
            var formatter = formatter1!!.format(date1)
            Log.d("Date:","" + formatter)

            calendar!!.time = formatter1!!.parse(formatter)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        var sdf =SimpleDateFormat("hh:mm a", Locale.getDefault())
        var date1: String? =sdf!!.format(calendar!!.time)
        return date1!!
    }
    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mName =  v.findViewById<TextView>(R.id.txt_title1)
        var avrimg =  v.findViewById<CircleImageView>(R.id.avatar)
        var mlastime = v.findViewById<TextView>(R.id.txt_time)
    }
}

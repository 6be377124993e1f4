/*
 * Shows one row per ChatCategory and opens ChatRoomActivity when a row is tapped. setList swaps in
 * the list and the current user id and redraws every row. Until setList is called, the list is
 * null and the item count is 0. Each bind loads the image with Glide and shows the community type.
 * It also shows the last message with its sender and a short time produced by gettime.
 */
package com.Ralneno.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.R
import com.Ralneno.model.ChatCategory
import com.Ralneno.screen.ChatRoomActivity
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ChatAdapter(private val c: Context) : RecyclerView.Adapter<ChatAdapter.BeatsViewHolder>() {
    private  var userlist :List<ChatCategory>? =null  //declare a list to store data

    private  var userId :Int =0  //id of the current user


    //function to set the list and the user id
    fun setList( userId :Int,userlist1: List<ChatCategory>){
        userlist  = userlist1
        this.userId  = userId
        notifyDataSetChanged()

    }

    //create view for our recycler view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val v = layoutInflater.inflate(R.layout.item_chatadapter, parent, false)
        return BeatsViewHolder(v)
    }
    //function  to return the no of items
    override fun getItemCount(): Int {
        return userlist?.size ?: 0
    }

    //bind view to a position
    override fun onBindViewHolder(   holder: BeatsViewHolder, position: Int) {

                // The listener looks up the row by the position captured at bind time. It sends
                // the user id as a string extra under "userid".
                holder.itemView.setOnClickListener {
                    val intent = Intent(c, ChatRoomActivity::class.java)
                    intent.putExtra("id", userlist!![position].id)
                    intent.putExtra("type", userlist!![position].communityType)
                    intent.putExtra("img", userlist!![position].image)
                    intent.putExtra("userid", userId.toString())
                    c.startActivity(intent)
                }


        Glide.with(c).load(userlist!![position].image).into(holder.avrimg);


        holder.mName.text = userlist!![position].communityType

        // lastmessage!! throws for a category without a last message. When the sender name is
        // null, both texts are cleared so a recycled view does not keep an earlier row's text.
        if (userlist!![position].lastmessage!!.userName!=null){
            holder.mlastmsg.text = userlist!![position].lastmessage!!.userName+": "+userlist!![position].lastmessage!!.message?.trim()
            holder.mlastime.text =  gettime(userlist!![position].lastmessage!!.createdAt!!)

        }else{
            holder.mlastmsg.text = ""
            holder.mlastime.text =  ""

        }





    }



    /**
     * The trailing Z is matched as a literal, so the clock values are read as IST. They are then
     * formatted in the device zone as hh:mm a. For example, 14:05:30.000 on a device set to IST
     * with an English locale returns "02:05 PM". If parsing fails, the calendar keeps the current
     * time, so the current time is returned.
     */
    fun gettime(date: String):String{
        val parser =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("IST")
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("IST")
        try {
            val parsedDate = parser.parse(date)
            val dateFormat = SimpleDateFormat("MM/dd/yyyy - hh:mm a")
            dateFormat.timeZone =TimeZone.getDefault()
            // Formatting and parsing again in the same zone drops the seconds and milliseconds.
            // The result is the same instant truncated to the minute.
            val localTime = dateFormat.parse(dateFormat.format(parsedDate));
            calendar.time = localTime
        }catch (e: ParseException) {  e.printStackTrace()  }
        val strToDate = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time);


        return  strToDate
    }


    //our viewholder to hold arrayviews from the layout
    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var mName: TextView = v.findViewById(R.id.txt_title1)
        var avrimg: CircleImageView = v.findViewById(R.id.avatar)
        var mlastmsg: TextView = v.findViewById(R.id.txt_title2)
        var mlastime: TextView = v.findViewById(R.id.txt_time)
    }
}

/*
 * Shows PreNewDatum courses as cards with title, description, number of students joined, price per
 * class and an image loaded with Glide. setList replaces the list and redraws all cards. Tapping a
 * card calls onAnalysis.onPlay with 1 and that card's adapter position. setClick stores the
 * isClickable flag and redraws.
 */
package com.Ralneno.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.Interface.OnAnalysis
import com.Ralneno.R
import com.Ralneno.model.PreNewDatum
import com.bumptech.glide.Glide

class PremiumcourseAdapter(var requireActivity: Context, var onAnalysis: OnAnalysis) :
    RecyclerView.Adapter<PremiumcourseAdapter.MyViewHolder>() {
    /**
     * Null until setList runs, so getItemCount returns 0 and onBindViewHolder's non-null
     * assertions are not reached before a list is set.
     */
    private var courselist: List<PreNewDatum>? = null
    var selectedposition = 0;
    var isClickable: Boolean = true

    fun setList(courselist1: List<PreNewDatum>) {
        this.courselist = courselist1
        notifyDataSetChanged()

    }

    fun setClick(click: Boolean) {
        this.isClickable = click
        notifyDataSetChanged()
    }


    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var courseimg: ImageView = v.findViewById(R.id.pavatar)
        var mName: TextView = v.findViewById(R.id.ptxt_title1)
        var mdesc: TextView = v.findViewById(R.id.ptxt_title4)
        var mFee: TextView = v.findViewById(R.id.fees)
        var student: TextView = v.findViewById(R.id.ptxt_title2)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(requireActivity).inflate(
                R.layout.item_premiumcourse,
                parent,
                false
            )
        )
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Reports the position captured at bind time, not the course itself, so the receiver must
        // look the course up in its own copy of the list.
        holder.itemView.setOnClickListener {
            onAnalysis.onPlay(1, position)
        }

        holder.mName.text = courselist!![position].title
        holder.mdesc.text = courselist!![position].description
        // The empty-string prefix makes this string concatenation, so 25 becomes "25 students have
        // joined".
        holder.student.text = "" + courselist!![position].studentsJoined + " students have joined"
        // A pricePerHour of 500 is shown as "₹ 500 /- per class".
        holder.mFee.text = "₹ " + courselist!![position].pricePerHour + " /- per class"

        // Loads the course image from its image field into the card, using the adapter's context.
        Glide.with(requireActivity).load(courselist!![position].image).into(holder.courseimg)
    }


    override fun getItemCount(): Int {
        return courselist?.size ?: 0
    }


}

/*
 * Lists course progress entries as selectable category titles: one row is highlighted, and a tap
 * on a row reports that course to the OnAnalysis callback. Data arrives through setList, and
 * setClick turns tap handling on or off. A tap calls onPlay with the course's completion percent
 * and album id, moves the highlight to that row, then redraws every row.
 */
package com.Ralneno.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnAnalysis
import com.Ralneno.R
import com.Ralneno.model.CourseProgress

class ProfileAnalysisAdapter(var requireActivity: Context,var onAnalysis: OnAnalysis) : RecyclerView.Adapter<ProfileAnalysisAdapter.MyViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted as soon as a
     * list arrives. setList does not reset it, so an index beyond a new, shorter list highlights
     * no row.
     */
    var selectedposition:Int=0
    private var courselist: List<CourseProgress>? = null
    /**
     * When false, taps do nothing, but rows still draw their highlight from selectedposition.
     */
    var isClickable:Boolean = true

    fun setList(courselist1 : List<CourseProgress>){
        this.courselist = courselist1
        notifyDataSetChanged()
    }

    fun setClick(click:Boolean){
        this.isClickable = click
        notifyDataSetChanged()
    }

    inner class MyViewHolder (itemView: View):RecyclerView.ViewHolder(itemView){
        var custom_layout: RelativeLayout = itemView.findViewById(R.id.custom_layout)
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(requireActivity).inflate(R.layout.item_analysis,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The non-null assertion holds while rows are bound, because getItemCount returns 0 until
        // setList has stored a list.
        holder.txt_title.text = courselist!![position].category

        // Example: with selectedposition 2, row 2 gets white text on bg_title_custom and every
        // other row gets black text on bg_title_white. Both branches set both properties, so a
        // recycled row never keeps the previous row's colours.
        if (position==selectedposition){
            holder.txt_title.setTextColor(requireActivity.resources.getColor(R.color.white))
            holder.custom_layout.setBackground(requireActivity.resources.getDrawable(R.drawable.bg_title_custom))
        }else{
            holder.txt_title.setTextColor(requireActivity.resources.getColor(R.color.black))
            holder.custom_layout.setBackground(requireActivity.resources.getDrawable(R.drawable.bg_title_white))
        }

        holder.custom_layout.setOnClickListener {
            if (isClickable){
                onAnalysis.onPlay(courselist?.get(position)?.courseCompletePercent!!,courselist?.get(position)?.albumId!!)
                selectedposition = position
                // Refreshes the whole list so the previously highlighted row is redrawn in its
                // plain colours.
                notifyDataSetChanged()
            }

        }

    }

    override fun getItemCount(): Int {
        return courselist?.size?:0
    }

}

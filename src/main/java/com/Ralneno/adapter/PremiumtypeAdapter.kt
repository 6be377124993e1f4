/*
 * Shows each PreNewDatum's category as a selectable title. The row at selectedposition gets white
 * text on bg_title_custom, and every other row gets black text on bg_title_white. Clicking a row
 * while isClickable is true passes its category to onAnalysis.onCatClick, marks it selected and
 * redraws all rows so the highlight moves. setClick turns click handling on or off and setList
 * replaces the data, and both trigger a full redraw.
 */
package com.Ralneno.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.Interface.OnAnalysis
import com.Ralneno.R
import com.Ralneno.model.PreNewDatum

class PremiumtypeAdapter(var requireActivity: Context, var onAnalysis: OnAnalysis) :
    RecyclerView.Adapter<PremiumtypeAdapter.MyViewHolder>() {
    private var courselist: List<PreNewDatum>? = null
    /**
     * Starts at 0, so the first category is highlighted before any click.
     */
    var selectedposition = 0
    /**
     * While false, row clicks do nothing, so neither the callback runs nor the highlight changes.
     */
    var isClickable: Boolean = true

    fun setList(courselist1: List<PreNewDatum>) {
        this.courselist = courselist1
        notifyDataSetChanged()

    }

    fun setClick(click: Boolean) {
        this.isClickable = click
        notifyDataSetChanged()
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var custom_layout: RelativeLayout = itemView.findViewById(R.id.custom_layout)
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(requireActivity).inflate(
                R.layout.item_analysis,
                parent,
                false
            )
        )
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.txt_title.text = courselist!![position].category

        // Both branches set the text colour and the background, because a recycled holder would
        // otherwise keep the styling of the row it last showed.
        if (position == selectedposition) {
            holder.txt_title.setTextColor(requireActivity.resources.getColor(R.color.white))
            holder.custom_layout.background =
                requireActivity.resources.getDrawable(R.drawable.bg_title_custom)
        } else {
            holder.txt_title.setTextColor(requireActivity.resources.getColor(R.color.black))
            holder.custom_layout.background =
                requireActivity.resources.getDrawable(R.drawable.bg_title_white)
        }


        // The position is captured at bind time. The check on isClickable happens at click time,
        // so a later setClick(false) blocks clicks on rows that were already bound.
        holder.custom_layout.setOnClickListener {
            if (isClickable) {
                // The callback runs before selectedposition changes, so the receiver sees the old
                // selection still in place.
                onAnalysis.onCatClick(courselist!![position].category)

                selectedposition = position
                // A full redraw is needed so the previously highlighted row goes back to the white
                // style.
                notifyDataSetChanged()
            }

        }
    }


    /**
     * A null list, before setList is called, shows no rows.
     */
    override fun getItemCount(): Int {
        return courselist?.size ?: 0
    }


}

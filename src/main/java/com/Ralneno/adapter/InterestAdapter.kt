/*
 * Selection lives only in a set of row positions. A tap passes the position, whether it is in the
 * set, and the chip's name to onInterest. Nothing changes until the screen calls setClick, which
 * updates the set and rebinds that one row.
 */
package com.Ralneno.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnInterestSelect
import com.Ralneno.R
import com.Ralneno.model.InterestCategory

/**
 * The interest chips of onboarding; any number may be selected. A tap reports the chip's current
 * state to the screen, which toggles it back through setClick.
 */
class InterestAdapter(var context: Context, var onInterestSelect: OnInterestSelect) :
    RecyclerView.Adapter<InterestAdapter.MyViewHolder>() {

    private var interestlist: List<InterestCategory>? = null
    /**
     * Holds positions, not names, so it only means something for the list it was built against;
     * setList empties it for that reason.
     */
    private val selected = HashSet<Int>()

    fun setList(interestlist1: List<InterestCategory>?) {
        interestlist = interestlist1
        selected.clear()
        notifyDataSetChanged()
    }

    /**
     * isSelected is the new state, not a toggle. setClick(3, true) adds 3 and redraws row 3, and
     * repeating the same call changes nothing.
     */
    fun setClick(position: Int, isSelected: Boolean) {
        if (isSelected) selected.add(position) else selected.remove(position)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_analysis, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null name shows as the text "null" and is passed on to onInterest that way.
        val name = interestlist!![position].name.toString()
        holder.txt_title.text = name
        // Both branches set colour and background, so a recycled chip never keeps an old state.
        if (position in selected) {
            holder.txt_title.setTextColor(context.resources.getColor(R.color.white))
            holder.custom_layout.background = context.resources.getDrawable(R.drawable.bg_title_custom)
        } else {
            holder.txt_title.setTextColor(context.resources.getColor(R.color.black))
            holder.custom_layout.background = context.resources.getDrawable(R.drawable.bg_title_white)
        }
        holder.custom_layout.setOnClickListener {
            // Captures position and selection from this bind. setClick rebinds the row, so the
            // next tap sees the updated state.
            onInterestSelect.onInterest(position, position in selected, name)
        }
    }

    override fun getItemCount(): Int {
        return interestlist?.size ?: 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var custom_layout: RelativeLayout = itemView.findViewById(R.id.custom_layout)
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
    }
}

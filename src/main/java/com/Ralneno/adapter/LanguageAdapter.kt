/*
 * Shows language names as tappable rows, with the row at selectedposition drawn with a selected
 * background. When isClickable is true, a tap reports the name through OnLanguageSelect, moves
 * selectedposition to that row and redraws all rows so the highlight follows. setClick switches
 * taps on or off without clearing the selection. selectedposition starts at 0, so the first row is
 * highlighted before any tap.
 */
package com.Ralneno.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.Interface.OnLanguageSelect
import com.Ralneno.R

class LanguageAdapter (var requireActivity: Context, var onLanguage: OnLanguageSelect): RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {

    private var courselist: List<String>? = null
    var isClickable:Boolean=true
    var selectedposition:Int=0

    /**
     * A null list is accepted, and getItemCount then returns 0, so nothing is bound.
     */
    fun setList(courselist1: List<String>?) {
        courselist = courselist1
        notifyDataSetChanged()
    }

    fun setClick(click: Boolean) {
        isClickable = click
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(requireActivity).inflate(R.layout.item_language, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // capitalize upper-cases only the first character, for example "english" becomes
        // "English".
        holder.txt_title.setText(courselist!![position].toString().capitalize())
        // The background is chosen on every bind, because a recycled row may have last shown the
        // selected item.
        if (position==selectedposition){
            holder.txt_title.setTextColor(requireActivity.resources.getColor(R.color.white))
            holder.custom_layout.background=requireActivity.resources.getDrawable(R.drawable.bg_select_language)
        }else{
            holder.txt_title.setTextColor(requireActivity.resources.getColor(R.color.white))
            holder.custom_layout.background=requireActivity.resources.getDrawable(R.drawable.bg_language_white)
        }

        holder.custom_layout.setOnClickListener {
            // When taps are disabled the listener stays attached but does nothing. The callback
            // runs before the selection moves, and notifyDataSetChanged then rebinds every row.
            if (isClickable){
                onLanguage.onLangSelect(courselist!![position])
                selectedposition=position
                notifyDataSetChanged()

            }
        }
    }

    override fun getItemCount(): Int {
        return if (null!= courselist ) courselist!!.size else 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txt_title: TextView
        var custom_layout: RelativeLayout
        

        init {

            custom_layout = itemView.findViewById(R.id.custom_layout)
            txt_title = itemView.findViewById(R.id.txt_title)
        }
    }


}

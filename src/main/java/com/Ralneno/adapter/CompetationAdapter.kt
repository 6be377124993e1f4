/*
 * Shows competition cards from a list given through setList, loading each card image with Glide.
 * Tapping a card starts CompetationDetails_Activity, with that competition's fields packed into
 * the Intent as string-keyed extras.
 */
package com.Ralneno.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.R
import com.Ralneno.model.CompetationData
import com.Ralneno.screen.CompetationDetails_Activity
import com.bumptech.glide.Glide

class CompetationAdapter(private val c: Context) :
    RecyclerView.Adapter<CompetationAdapter.BeatsViewHolder>() {
    /**
     * This is null until setList is called, and getItemCount then reports 0, so no row is bound
     * against a null list.
     */
    private var userlist: List<CompetationData>? = null
    /**
     * The reference is replaced, not copied, and notifyDataSetChanged redraws every row.
     */
    fun setList(userlist1: List<CompetationData>){
        userlist=userlist1
        notifyDataSetChanged()

    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompetationAdapter.BeatsViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_competationadapter, parent, false)
        return BeatsViewHolder(v)

    }

    override fun getItemCount(): Int {
        return if (userlist!=null){
            userlist!!.size
        }
         else {
            0
        }

    }

    override fun onBindViewHolder(holder: CompetationAdapter.BeatsViewHolder, position: Int) {
        // The listener reads userlist when tapped, not when bound, so it sends whatever the list
        // holds at that position at that moment. amount is sent under both cprice and camount, and
        // competitionId goes under ccategoryID.
        holder.itemView.setOnClickListener {
            val intent=Intent(c,CompetationDetails_Activity::class.java)
            intent.putExtra("cbanner",userlist!![position].banner)
            intent.putExtra("ctitle",userlist!![position].title)
            intent.putExtra("cdesc",userlist!![position].description)
            intent.putExtra("cprice",userlist!![position].amount)
            intent.putExtra("crules",userlist!![position].rules)
            intent.putExtra("cparticpate",userlist!![position].howToParticipate)
            intent.putExtra("cispaid",userlist!![position].isPaid)
            intent.putExtra("cisparticipate",userlist!![position].isParticipated)
            intent.putExtra("cuplodtype",userlist!![position].uploadType)
            intent.putExtra("camount",userlist!![position].amount)
            intent.putExtra("ccategory",userlist!![position].category)
            intent.putExtra("ccategoryID",userlist!![position].competitionId)

            intent.putExtra("startDate", userlist!![position].sdate)
            intent.putExtra("endDate",userlist!![position].edate)
            c.startActivity(intent)

        }
        // Only the card image is bound on each row. Every other field is used only in the tap's
        // Intent.
        Glide.with(c).load(userlist?.get(position)?.card).into(holder.courseimg)
    }

    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var courseimg: ImageView
        init {
            courseimg=v.findViewById(R.id.imgcompetation)

        }
    }
}

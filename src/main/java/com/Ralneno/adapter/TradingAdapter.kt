/*
 * Shows each HomeCourse as a row with its mobile card image, loaded and center-cropped by Glide.
 * Tapping a row opens LessonActivity with the course's id in the "courseId" extra. setList
 * replaces the list and refreshes every row; until it is called, the item count is 0 and nothing
 * is bound.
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
import com.Ralneno.model.HomeCourse
import com.Ralneno.screen.LessonActivity
import com.bumptech.glide.Glide

class TradingAdapter(private val c: Context
                     ) : RecyclerView.Adapter<TradingAdapter.BeatsViewHolder>() {
    private var userlist: List<HomeCourse>? =null
    fun setList(userlist1: List<HomeCourse>) {
        this.userlist = userlist1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tradingadapter, parent, false)
        return BeatsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (userlist != null)
            userlist!!.size
        else
            0
    }
    override fun onBindViewHolder(holder: BeatsViewHolder, position: Int) {

        // Binding happens only when getItemCount is above zero, which requires setList to have
        // run, so the non-null assertion holds here.
        Glide.with(c)
            .load(userlist!![position].mobileCardImage)
            .centerCrop()
            .into(holder.trandingimg)
        holder.itemView.setOnClickListener {
            c.startActivity(Intent(c, LessonActivity::class.java).putExtra("courseId",userlist!![position].id))

        }
    }
    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var play1: ImageView
        lateinit var trandingimg: ImageView

        init {
            // Only the trending image is looked up; it is the only holder view the binding code
            // reads.
            trandingimg = v.findViewById(R.id.imgtrending)
        }
    }
}

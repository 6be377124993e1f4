/*
 * Shows each purchased course as an image card loaded with Glide and centre-cropped into
 * R.id.img_course. While isClickable is true, tapping a card starts LessonActivity and passes the
 * course id as the "courseId" extra. setList replaces the data and setClick switches taps on or
 * off. Both refresh every row.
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
import com.Ralneno.model.CoursePurchased
import com.Ralneno.screen.LessonActivity
import com.bumptech.glide.Glide

import java.io.Serializable

class ProfileCourseAdapter(var requireActivity: Context) : RecyclerView.Adapter<ProfileCourseAdapter.MyViewHolder>() {
    private var courselist: List<CoursePurchased>? = null
    /**
     * Read at tap time, not at bind time, so changing it also affects rows already on screen.
     */
    var isClickable:Boolean = true

    fun setList(courselist1 :List<CoursePurchased>){
        this.courselist = courselist1
        notifyDataSetChanged()
    }

    fun setClick(click:Boolean){
        this.isClickable = click
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(requireActivity).inflate(R.layout.item_profilecourse, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The assertion holds during binding because getItemCount reports 0 until setList supplies
        // a list.
        Glide.with(requireActivity).load(courselist!![position].mobileCardImage)
            .centerCrop().into(holder.imgView)

        holder.itemView.setOnClickListener {
            if (isClickable){
                val intent = Intent(requireActivity, LessonActivity::class.java)
                intent.putExtra(
                    "courseId",
                    courselist!![position].id as Serializable?
                )
                requireActivity.startActivity(intent)
            }

        }
    }

    override fun getItemCount(): Int {
        return courselist?.size?:0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created and reused on every rebind.
         */
        var imgView : ImageView = itemView.findViewById(R.id.img_course)
    }
}

/*
 * Shows a scrolling list of course cards. Each card's image is loaded with Glide while a shimmer
 * placeholder stands in. Tapping a card opens LessonActivity, passing that course's id under the
 * "courseId" extra. The list stays null until setList is called, so getItemCount reports zero and
 * no row is bound before then. Each holder looks up its image view and shimmer container once,
 * when its row is inflated.
 */
package com.Ralneno.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.R
import com.Ralneno.model.HomeCourse
import com.Ralneno.screen.LessonActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.android.synthetic.main.item_courseadapter.view.*

class CourseAdapter(private val c: Context) :
    RecyclerView.Adapter<CourseAdapter.BeatsViewHolder>() {
    // Null until setList runs. The !! reads in onBindViewHolder rely on getItemCount returning 0
    // while this is null.
    private var userlist: List<HomeCourse>? = null
    // Replaces the whole list and redraws every row, even when only a few items changed.
    fun setList(userlist1: List<HomeCourse>) {
        userlist = userlist1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseAdapter.BeatsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_courseadapter, parent, false)
        return BeatsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CourseAdapter.BeatsViewHolder, position: Int) {
        // The listener is set again on each bind, so a recycled row opens the course now shown at
        // its position.
        holder.itemView.setOnClickListener {
            val intent=Intent(c, LessonActivity::class.java)
            intent.putExtra("courseId",userlist!![position].id)
            c.startActivity(intent)
        }
        Glide.with(c).load(userlist!![position].mobileCardImage).listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                // On a failed load the shimmer stays visible and animating. Returning true tells
                // Glide the failure is handled, so Glide puts no error drawable into the target.
                holder.shimmer.showShimmer(true)
                holder.shimmer.startShimmer()
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // On success the shimmer effect is hidden and its animation stopped. Returning
                // false lets Glide set the drawable into courseimg itself.
                holder.shimmer.showShimmer(false)
                holder.shimmer.hideShimmer()
                holder.shimmer.stopShimmer()
                return false
            }
        }).centerCrop().into(holder.courseimg)
    }

    override fun getItemCount(): Int {
        return if (null!= userlist ) userlist!!.size else 0
    }
    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var courseimg: ImageView
        lateinit var shimmer: ShimmerFrameLayout

        /**
         * The view references come from the row layout's synthetic properties, read once per
         * inflated row rather than on every bind.
         */
        init {
            courseimg=v.imgcourse
            shimmer=v.shimmer_view_container
        }
    }
}

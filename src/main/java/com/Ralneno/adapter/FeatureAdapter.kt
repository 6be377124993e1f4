/*
 * Shows featured courses as rows, each with a title, a message and an image loaded by Glide. Rows
 * are bound from items, which stays null until setList is called, and until then getItemCount
 * returns zero. setList swaps in the whole list and refreshes every row.
 */
package com.Ralneno.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.R
import com.Ralneno.model.FeaturedCourse
import com.bumptech.glide.Glide

class FeatureAdapter (private val c: Context): RecyclerView.Adapter<FeatureAdapter.NavigationItemViewHolder>() {
    private var context: Context? = null
    private var items: List<FeaturedCourse>? = null
    fun setList(userlist1: List<FeaturedCourse>) {
        items = userlist1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mentorship2, parent, false)
        return NavigationItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (null!= items ) items!!.size else 0
    }

    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        // A missing title or message shows as empty text instead of failing. Views are found with
        // findViewById on every bind because the holder caches none.
        holder.itemView.findViewById<TextView>(R.id.mentname).text=items?.get(position)?.title?:""
        holder.itemView.findViewById<TextView>(R.id.mentmsg).text=items?.get(position)?.message?:""
        // A null image model still goes to Glide, so a missing image yields no picture rather than
        // an exception here.
        Glide.with(c).load(items?.get(position)?.image).into(holder.itemView.findViewById<ImageView>(R.id.mentorimg))
    }

    class NavigationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Shows OneToOne entries in a RecyclerView, each in an item_mentorship1 row with the artist name,
 * the message and a Glide-loaded image. setList swaps in a new list and redraws every row, and
 * until it is called the adapter reports no items.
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
import com.Ralneno.model.OneToOne
import com.bumptech.glide.Glide

class MentorshipAdapter(private val c: Context) :
    RecyclerView.Adapter<MentorshipAdapter.NavigationItemViewHolder>() {
    private lateinit var context: Context
    /**
     * Null before the first setList call; every read goes through a safe call, so a null list
     * yields zero rows.
     */
    private var items: List<OneToOne>?= null
    fun setList(userlist1: List<OneToOne>) {
        items = userlist1
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mentorship1, parent, false)
        return NavigationItemViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size?:0

    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        // A null artist or message is shown as an empty string.
        holder.itemView.findViewById<TextView>(R.id.mentname).text = items?.get(position)?.artist?:""
        holder.itemView.findViewById<TextView>(R.id.mentmsg).text = items?.get(position)?.message?:""
        Glide.with(c)
            .load(items?.get(position)?.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.mentorimg))
    }

    class NavigationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

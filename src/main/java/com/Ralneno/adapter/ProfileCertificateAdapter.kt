/*
 * Shows one certificate row per purchased course. A single flag passed with the list applies to
 * every row: it decides whether the R.id.loc image is hidden and what a tap does. With the flag
 * set, a tap asks OnCertificateclick to download using the course's id and slug. Without it, a tap
 * only shows a short toast.
 */
package com.Ralneno.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnCertificateclick
import com.Ralneno.R
import com.Ralneno.model.CoursePurchased

class ProfileCertificateAdapter(var requireActivity: Context, var onCertificateclick: OnCertificateclick) : RecyclerView.Adapter<ProfileCertificateAdapter.MyViewHolder>() {
    private var courselist: List<CoursePurchased>? = null
    /**
     * Covers the whole list, not single items. It changes only inside setList, so the flag and the
     * list update in the same refresh.
     */
    private var comp1 = false

    fun setList(courselist1 : List<CoursePurchased>,comp : Boolean){
        this.courselist = courselist1
        this.comp1 = comp
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var locimg : ImageView

        init {
            locimg = itemView.findViewById(R.id.loc)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(requireActivity).inflate(R.layout.item_certificate, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {


        // Both branches set the visibility, because a recycled holder may still carry the other
        // state.
        if (comp1){
            holder.locimg.visibility = View.GONE
        }else{
            holder.locimg.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            if (comp1){
                // Uses the position captured when the row was bound and looks it up in whichever
                // list is current when the tap happens.
                onCertificateclick.onCertidownload(courselist?.get(position)?.id!!,courselist?.get(position)?.slug!!)
            }else{
                // Shown instead of any download while the flag passed to setList is false.
                Toast.makeText(
                    requireActivity,
                    "please complete your profile",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    override fun getItemCount(): Int {
        // A list that was never set counts as empty, so no row is bound before setList.
        return courselist?.size?:0
    }

}

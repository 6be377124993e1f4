/*
 * Shows one row per purchased course using the item_listcertificate layout. The flag given to
 * setList controls the R.id.loc1 image and the tap behaviour for every row. When the flag is true,
 * the image is gone and a tap passes the course id and slug to OnCertificateclick.onCertidownload.
 * When it is false, the image shows and a tap only raises a short toast.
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

class ProfileCertificateListAdapter (var requireActivity: Context, var onCertificateclick: OnCertificateclick) : RecyclerView.Adapter<ProfileCertificateListAdapter.MyViewHolder>() {
    private var courselist: List<CoursePurchased>? = null
    /**
     * Shared by all rows and replaced only together with the list, so one notifyDataSetChanged
     * redraws both.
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
            locimg = itemView.findViewById(R.id.loc1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(requireActivity).inflate(R.layout.item_listcertificate, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // Each bind sets the visibility explicitly, so reused holders do not keep the state of an
        // earlier row.
        if (comp1){
            holder.locimg.visibility = View.GONE
        }else{
            holder.locimg.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            if (comp1){
                // The index is the bind-time position, read against the list held when the tap
                // occurs.
                onCertificateclick.onCertidownload(courselist?.get(position)?.id!!,courselist?.get(position)?.slug!!)
            }else{
                Toast.makeText(
                    requireActivity,
                    "please complete your profile",
                    Toast.LENGTH_SHORT
                ).show()
            }


        }
    }

    override fun getItemCount(): Int {
        // Returns 0 while no list has been set, which keeps onBindViewHolder from running.
        return courselist?.size?:0
    }

}

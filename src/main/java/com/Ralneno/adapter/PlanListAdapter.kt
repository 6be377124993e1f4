/*
 * Shows AllPcakage plans as radio-button rows and keeps exactly one row marked as selected through
 * selectedposition. setList swaps in a new list and redraws everything. onBindViewHolder fills
 * each row's month, per-month, discounted and struck-through price text, plus a savings label that
 * is hidden on the first row. When a row's radio button changes, the row's discountedPrice,
 * validityMonths and id go to OnPackageSelect as strings, the position becomes selected, and all
 * rows are rebound. The context field is set in onCreateViewHolder before setViewBg reads it
 * during binding.
 */
package com.Ralneno.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.Interface.OnPackageSelect
import com.Ralneno.R
import unnamed.AllPcakage

class PlanListAdapter(private val c: Context, var onPackage: OnPackageSelect) :
    RecyclerView.Adapter<PlanListAdapter.NavigationItemViewHolder>() {
    /**
     * Stays null until setList is called, and getItemCount counts a null list as zero rows.
     */
    private var packageslist: List<AllPcakage>? = null
    /**
     * Taken from the parent in onCreateViewHolder, and needed by setViewBg to load the background
     * drawables.
     */
    private lateinit var context: Context
    /**
     * Starts at 0, so the first plan shows as checked before any tap.
     */
    var selectedposition = 0

    fun setList(packageslist: List<AllPcakage>?) {
        this.packageslist = packageslist
        notifyDataSetChanged()

    }

    class NavigationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_plans, parent, false)
        return NavigationItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return packageslist?.size ?:0
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        val submenu: LinearLayout? = holder.itemView.findViewById(R.id.linear_planview)
        setViewBg(submenu, position)

        // Removing the old listener before setting isChecked keeps a recycled holder's previous
        // listener from firing and reporting a selection during binding.
        holder.itemView.findViewById<RadioButton>(R.id.radio_btn).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<RadioButton>(R.id.radio_btn).isChecked = position == selectedposition
        holder.itemView.findViewById<TextView>(R.id.month).text =
            packageslist?.get(position)?.validityMonths.toString()
        holder.itemView.findViewById<TextView>(R.id.permonth).text =
            "${packageslist?.get(position)?.perMonthCost}/ Month"
        holder.itemView.findViewById<TextView>(R.id.total).text =
            "₹ ${packageslist?.get(position)?.discountedPrice}"
        holder.itemView.findViewById<TextView>(R.id.mainprice).text =
            "₹ ${packageslist?.get(position)?.getaPrice()}"
        holder.itemView.findViewById<TextView>(R.id.mainprice).paintFlags =
            holder.itemView.findViewById<TextView>(R.id.txt_save).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Saving is the parsed getaPrice minus discountedPrice, e.g. 1200 - 999 gives "Save ₹201".
        // parseInt throws on a null or non-numeric price.
        holder.itemView.findViewById<TextView>(R.id.txt_save).text =
            "Save ₹${Integer.parseInt(packageslist?.get(position)?.getaPrice()) - packageslist?.get(position)?.discountedPrice!!}"
        // The listener captures this bind's position and fires on any check change, then redraws
        // all rows so the previously checked radio button is cleared.
        holder.itemView.findViewById<RadioButton>(R.id.radio_btn)
            .setOnCheckedChangeListener { _, _ ->
                onPackage.onPackageSelect(packageslist?.get(position)?.discountedPrice.toString(),packageslist?.get(position)?.validityMonths.toString(),packageslist?.get(position)?.id.toString())
                selectedposition = position
                setViewBg(submenu, selectedposition)
                notifyDataSetChanged()

            }

        // The first plan never shows a savings label, whatever its prices are.
        if(position == 0) {
            holder.itemView.findViewById<TextView>(R.id.txt_save).visibility = View.GONE

        }else{
            holder.itemView.findViewById<TextView>(R.id.txt_save).visibility = View.VISIBLE

        }


    }
    /**
     * The parameter shadows the field. During binding the row's position is passed, giving
     * layout_bg3 only to the selected row and layout_bg5 to the others. The check listener passes
     * the field itself, so that row always gets layout_bg3.
     */
    private fun setViewBg(linearPlanview: LinearLayout?, selectedposition: Int) {
        if (this.selectedposition == selectedposition)
            linearPlanview?.background = ContextCompat.getDrawable(context, R.drawable.layout_bg3)
        else
            linearPlanview?.background = ContextCompat.getDrawable(
                context,
                R.drawable.layout_bg5
            )

    }

}

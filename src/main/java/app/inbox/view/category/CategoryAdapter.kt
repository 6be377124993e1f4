/*
 * Lists inbox categories, each row showing a name and a checkbox that mirrors the category's state
 * flag. A checkbox click first notifies the listener with the row position. It then writes the
 * checkbox's new checked value back into categoryList, so later binds restore what the user chose.
 */
package app.inbox.view.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.network.model.SMTInboxCategory

class CategoryAdapter(val categoryList: ArrayList<SMTInboxCategory>, val itemClickListener: OnCategoryClickListener) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.smt_category_item_layout, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categoryList[position]
        holder.category_name.text = category.name
        holder.category_checkbox.isChecked = category.state
        // The listener is called before state is updated, so during onItemClick categoryList still
        // holds the previous value for that entry.
        holder.category_checkbox.setOnClickListener {
            itemClickListener.onItemClick(position)
            categoryList[position].state = holder.category_checkbox.isChecked
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Looks up both child views once per holder, so binding does not search the view tree again.
     */
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val category_name = view.findViewById<TextView>(R.id.category_name)
        val category_checkbox = view.findViewById<CheckBox>(R.id.category_checkbox)
    }


    interface OnCategoryClickListener {
        fun onItemClick(position: Int)
    }
}

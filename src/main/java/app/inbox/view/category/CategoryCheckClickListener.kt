/*
 * Click listener that does the same as the adapter's inline one: it notifies with the position,
 * then copies the checkbox state into categoryList.
 */
package app.inbox.view.category

import android.view.View

class CategoryCheckClickListener constructor(
    private val adapter: CategoryAdapter,
    private val position: Int,
    private val holder: CategoryAdapter.CategoryViewHolder
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.itemClickListener.onItemClick(position)
        adapter.categoryList[position].state = holder.category_checkbox.isChecked
    }
}

/*
 * Holds process-wide category selection state in a singleton: the full category list, the chips
 * shown for them, and the selected subset with its count. toggleCategory flips one category and
 * updates its chip and the selection, and getSelectedCategoryNames reads the result in selection
 * order.
 */
package app.inbox.category

import android.view.View
import com.google.android.material.chip.Chip
import com.pritanor.android.smartechappinbox.network.model.SMTInboxCategory
import java.util.ArrayList

object CategorySelector {
  var categoryList = ArrayList<SMTInboxCategory>()
  var selectedCount: Int = 0
  var selectedCategories = ArrayList<SMTInboxCategory>()
  internal lateinit var listener: CategoryChangeListener
  val chipList: ArrayList<Chip> = ArrayList()
  /**
   * index points into categoryList, while each category's position points into chipList. The state
   * flag always flips, but the selection and count change only while selectedCount stays within 0
   * and chipList.size.
   */
  fun toggleCategory(index: Int) {
    if (categoryList[index].state) {
      categoryList[index].state = false
      if (selectedCount > 0) {
        chipList[categoryList[index].position].visibility = View.VISIBLE
        chipList[categoryList[index].position].visibility = View.GONE
        selectedCategories.remove(categoryList[index])
        selectedCount--
      }
    } else {
      categoryList[index].state = true
      if (selectedCount < chipList.size) {
        chipList[categoryList[index].position].visibility = View.VISIBLE
        // Keeps a category from being added to the selection twice.
        if (selectedCategories.contains(categoryList[index]).not())
          selectedCategories.add(categoryList[index])
        selectedCount++
      }
    }
  }

  fun getSelectedCategoryNames(): List<String> {
    val names = ArrayList<String>(selectedCategories.size)
    for (data in selectedCategories) names.add(data.name)
    return names
  }

  fun setListener(listener: CategoryChangeListener) {
    CategorySelector.listener = listener
  }

  interface CategoryChangeListener {
    fun onCategoryChanged()
  }
}

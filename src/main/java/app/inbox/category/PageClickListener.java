/*
 * Click handler for one category entry: it toggles that position's selection in the shared
 * CategorySelector singleton, then notifies the static listener so the inbox can react.
 */
package app.inbox.category;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
  public final int position;

  @Override
  public final void onClick(View view) {
    CategorySelector.INSTANCE.toggleCategory(this.position);
    CategorySelector.CategoryChangeListener listener = CategorySelector.listener;
    // The listener is optional, so a toggle with no listener set changes only the selection.
    if (listener != null) {
      listener.onCategoryChanged();
    }

  }

  public PageClickListener(int position) {
    this.position = position;
  }
}

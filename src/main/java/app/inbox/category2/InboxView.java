/*
 * Display contract for the inbox screen: callers push message and category lists and a popup
 * window, and set five boolean flags for the empty, loading, error, refreshing and paginating
 * states.
 */
package app.inbox.category2;

import android.widget.PopupWindow;

import com.pritanor.android.smartechappinbox.network.model.SMTInboxCategory;
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData;

import java.util.ArrayList;

public interface InboxView {
   void showMessages(ArrayList<SMTInboxMessageData> messages);

   void showCategories(ArrayList<SMTInboxCategory> categories);

   void showPopup(PopupWindow popup);

   void setEmptyState(boolean isEmpty);

   void setLoading(boolean isLoading);

   void setError(boolean isError);

   void setRefreshing(boolean isRefreshing);

   void setPaginating(boolean isPaginating);
}

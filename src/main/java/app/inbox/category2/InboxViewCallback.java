/*
 * Receives load start and finish events and changes of the LoadMode in use.
 */
package app.inbox.category2;

import app.inbox.paging.LoadMode;

public interface InboxViewCallback {
   void onLoadStarted();

   void onLoadFinished();

   void onModeChanged(LoadMode mode);
}

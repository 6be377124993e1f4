/*
 * Callback contract that hands an inbox message, once chosen, to its listener.
 */
package app.inbox.callback;

import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData;

public interface MessageCallback {
   void onMessageSelected(SMTInboxMessageData message);
}

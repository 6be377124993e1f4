/*
 * Click handler that opens the message payload's deep link for a simple message view, through the
 * inherited openDeepLink.
 */
package app.inbox.view;

import android.view.View;

public final class TextDeeplinkClickListener implements View.OnClickListener {
  public final SimpleMessageView holder;

  @Override
  public final void onClick(View view) {
    InboxItemView itemView = this.holder;
    itemView.openDeepLink(itemView.getMNotificationData().getSmtPayload().getDeeplink());
  }

  public TextDeeplinkClickListener(SimpleMessageView holder) {
    this.holder = holder;
  }
}

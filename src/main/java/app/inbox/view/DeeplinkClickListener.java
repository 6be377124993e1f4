/*
 * Click handler that opens the message payload's deep link for an audio message view, through the
 * inherited InboxItemView.openDeepLink.
 */
package app.inbox.view;

import android.view.View;

public final class DeeplinkClickListener implements View.OnClickListener {
  public final AudioMessageView fragment;

  @Override
  public final void onClick(View view) {
    InboxItemView itemView = this.fragment;
    itemView.openDeepLink(itemView.getMNotificationData().getSmtPayload().getDeeplink());
  }

  public DeeplinkClickListener(AudioMessageView fragment) {
    this.fragment = fragment;
  }
}

/*
 * Click handler that opens the message payload's deep link for a GIF message view, through the
 * inherited openDeepLink.
 */
package app.inbox.view;

import android.view.View;

public final class GifDeeplinkClickListener implements View.OnClickListener {
  public final GifMessageView detailFragment;

  @Override
  public final void onClick(View view) {
    InboxItemView itemView = this.detailFragment;
    itemView.openDeepLink(itemView.getMNotificationData().getSmtPayload().getDeeplink());
  }

  public GifDeeplinkClickListener(GifMessageView detailFragment) {
    this.detailFragment = detailFragment;
  }
}

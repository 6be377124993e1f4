/*
 * Click handler that opens the message payload's deep link for an image message view, through the
 * inherited openDeepLink.
 */
package app.inbox.view;

import android.view.View;

public final class ImageDeeplinkClickListener implements View.OnClickListener {
  public final ImageMessageView itemView;

  @Override
  public final void onClick(View view) {
    InboxItemView itemView = this.itemView;
    itemView.openDeepLink(itemView.getMNotificationData().getSmtPayload().getDeeplink());
  }

  public ImageDeeplinkClickListener(ImageMessageView itemView) {
    this.itemView = itemView;
  }
}

/*
 * Click handler that opens the deep link of the whole message payload, not of a single slide,
 * through the carousel's inherited openDeepLink.
 */
package app.inbox.view;

import android.view.View;

public final class CarouselDeeplinkClickListener implements View.OnClickListener {
  public final CarouselView carouselView;

  @Override
  public final void onClick(View view) {
    InboxItemView itemView = this.carouselView;
    itemView.openDeepLink(itemView.getMNotificationData().getSmtPayload().getDeeplink());
  }

  public CarouselDeeplinkClickListener(CarouselView carouselView) {
    this.carouselView = carouselView;
  }
}

/*
 * Click handler that steps the carousel back by two slides, wrapping around, then rebinds the pair
 * of side items.
 */
package app.inbox.view;

import android.view.View;

import com.pritanor.android.smartechappinbox.network.model.SMTCarousel;

public final class BackSlideClickListener implements View.OnClickListener {
  public final CarouselView carouselView;

  @Override
  public final void onClick(View view) {
    CarouselView carousel = this.carouselView;
    // Because Java's % keeps the sign of currentIndex - 2, the result can be negative and gets
    // size added next. For size 5 and currentIndex 1, -1 % 5 = -1, which becomes 4.
    int prevIndex = (carousel.currentIndex - 2) % carousel.getMNotificationData().getSmtPayload().getCarousel().size();
    if (prevIndex < 0) {
      prevIndex += carousel.getMNotificationData().getSmtPayload().getCarousel().size();
    }

    carousel.clearCarouselState();
    // The second item is the slide after prevIndex, wrapping to 0 past the end. For size 5 and
    // prevIndex 4, afterIndex is 5, so nextIndex is 0.
    int afterIndex = prevIndex + 1;
    int nextIndex = afterIndex >= carousel.getMNotificationData().getSmtPayload().getCarousel().size()
            && afterIndex == carousel.getMNotificationData().getSmtPayload().getCarousel().size() ? 0
            : afterIndex;

    carousel.currentIndex = prevIndex;
    carousel.bindSideItems((SMTCarousel) carousel.getMNotificationData().getSmtPayload().getCarousel().get(prevIndex),
            (SMTCarousel) carousel.getMNotificationData().getSmtPayload().getCarousel().get(nextIndex));
  }

  public BackSlideClickListener(CarouselView carouselView) {
    this.carouselView = carouselView;
  }
}

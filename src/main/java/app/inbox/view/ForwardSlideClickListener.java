/*
 * Click handler that advances the carousel by two slides, wrapping around, then rebinds the pair
 * of side items.
 */
package app.inbox.view;

import android.view.View;

import com.pritanor.android.smartechappinbox.network.model.SMTCarousel;

public final class ForwardSlideClickListener implements View.OnClickListener {
  public final CarouselView carouselView;

  @Override
  public final void onClick(View view) {
    CarouselView carousel = this.carouselView;
    int defaultIndex = CarouselView.DEFAULT_INDEX;
    carousel.clearCarouselState();
    // For size 5 and currentIndex 4, (4 + 2) % 5 = 1. The second item is slide 2, or slide 0 when
    // nextIndex is the last index.
    int nextIndex = (carousel.currentIndex + 2) % carousel.getMNotificationData().getSmtPayload().getCarousel().size();
    int nextNextIndex = nextIndex + 1;
    if (nextNextIndex > carousel.getMNotificationData().getSmtPayload().getCarousel().size() - 1) {
      nextNextIndex = 0;
    }

    // currentIndex is stored before binding, so the next click steps on from the new position.
    carousel.currentIndex = nextIndex;
    carousel.bindSideItems((SMTCarousel) carousel.getMNotificationData().getSmtPayload().getCarousel().get(nextIndex),
            (SMTCarousel) carousel.getMNotificationData().getSmtPayload().getCarousel().get(nextNextIndex));
  }

  public ForwardSlideClickListener(CarouselView carouselView) {
    this.carouselView = carouselView;
  }
}

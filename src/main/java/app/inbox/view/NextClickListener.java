/*
 * Click handler whose only action is to call showNext on the bound carousel.
 */
package app.inbox.view;

import android.view.View;

public final class NextClickListener implements android.view.View.OnClickListener {
  public final CarouselView carouselView;

  @Override
  public final void onClick(View view) {
    this.carouselView.showNext();
  }

  public NextClickListener(CarouselView carouselView) {
    this.carouselView = carouselView;
  }
}

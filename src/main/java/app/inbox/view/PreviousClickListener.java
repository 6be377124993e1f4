/*
 * Click handler whose only action is to call showPrevious on the bound carousel.
 */
package app.inbox.view;

import android.view.View;

public final class PreviousClickListener implements View.OnClickListener {
  public final CarouselView carouselView;

  @Override
  public final void onClick(View view) {
    this.carouselView.showPrevious();
  }

  public PreviousClickListener(CarouselView carouselView) {
    this.carouselView = carouselView;
  }
}

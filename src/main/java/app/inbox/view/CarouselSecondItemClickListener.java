/*
 * Click handler tied to one carousel slide: it opens that slide's image deep link through the
 * owning carousel. The slide is fixed at construction, so showing another slide in the view needs
 * a new listener.
 */
package app.inbox.view;

import android.view.View;

import com.pritanor.android.smartechappinbox.network.model.SMTCarousel;

public final class CarouselSecondItemClickListener implements View.OnClickListener {
  public final SMTCarousel carouselItem;
  public final CarouselView carouselOwner;

  @Override
  public final void onClick(View view) {
    this.carouselOwner.openDeepLink(this.carouselItem.getImgDeeplink());
  }

  public CarouselSecondItemClickListener(SMTCarousel carouselItem, CarouselView carouselOwner) {
    this.carouselItem = carouselItem;
    this.carouselOwner = carouselOwner;
  }
}

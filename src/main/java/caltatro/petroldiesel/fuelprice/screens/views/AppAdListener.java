/*
 * Ad callback that, on a successful load, empties the container and adds the banner, so the ad
 * appears only after it has loaded.
 */
package caltatro.petroldiesel.fuelprice.screens.views;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AppAdListener extends AdListener {
   final AppAdView container;
   final AdView bannerView;

   AppAdListener(AppAdView appAdView, AdView bannerView) {
      this.container = appAdView;
      this.bannerView = bannerView;
   }

   @Override
   public void onAdLoaded() {
      this.container.removeAllViews();
      this.container.addView(this.bannerView);
   }
}

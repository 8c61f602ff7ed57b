package caltatro.petroldiesel.fuelprice.screens.views;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Replaces the container's contents with the banner, so repeated callbacks leave exactly one
 * child.
 */
public final class AppAdListener extends AdListener {
   final AppAdView adView;
   final AdView adViewHolder;

   AppAdListener(AppAdView appAdView, AdView bannerView) {
      this.adView = appAdView;
      this.adViewHolder = bannerView;
   }

   @Override
   public void onAdLoaded() {
      // Removing first detaches the banner if it is already a child, so addView does not throw for
      // a view that already has a parent.
      this.adView.removeAllViews();
      this.adView.addView(this.adViewHolder);
   }
}

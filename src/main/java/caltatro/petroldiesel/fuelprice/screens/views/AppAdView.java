/*
 * Frame layout that sets up a banner ad in its constructor. The ad unit id comes from a string
 * resource, the banner size follows the screen size class, and loading starts at once.
 * AppAdListener adds the banner after it loads. The Companion holds the size choice, which is
 * reached through the static getAdSize.
 */
package caltatro.petroldiesel.fuelprice.screens.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.R;

public final class AppAdView extends FrameLayout {

  public static final AppAdView.Companion Companion = new AppAdView.Companion(null);

  public AppAdView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkParameterIsNotNull(context, "context");
    AdView adView = new AdView(this.getContext());
    Context viewContext = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
    adView.setAdUnitId(viewContext.getResources().getString(R.string.ADMOB_BANNER));
    adView.setAdSize(Companion.getAdSize(Companion, viewContext));
    AdRequest adRequest = (new AdRequest.Builder()).build();
    adView.loadAd(adRequest);
    // Nothing is added here; the frame stays without the banner until the listener's onAdLoaded
    // runs.
    adView.setAdListener(new AppAdListener(this, adView));
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Takes a marker argument and ignores it; the static Companion field is built through this
     * constructor with null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public static final AdSize getAdSize(Companion companion, Context context) {
      return companion.computeAdSize(context);
    }

    /**
     * The mask keeps the screen-size bits of screenLayout. Sizes below large (small, normal or
     * undefined) get the standard banner.
     */
    private final AdSize computeAdSize(Context context) {
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      AdSize adSize;
      String adSizeName;
      // screen size class large or bigger gets the large banner
      if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        // An xlarge screen (size value 4) also lands here, since the test is for at least large
        // (3); a normal screen (2) gets BANNER.
        adSize = AdSize.LARGE_BANNER;
        adSizeName = "AdSize.LARGE_BANNER";
      } else {
        adSize = AdSize.BANNER;
        adSizeName = "AdSize.BANNER";
      }
      // Throws only if the chosen constant is null; the name string only labels that error.
      Intrinsics.checkExpressionValueIsNotNull(adSize, adSizeName);
      return adSize;
    }
  }
}

/*
 * Singleton that maps a price change to a light colour resource, resolved through ContextCompat.
 */
package caltatro.petroldiesel.fuelprice.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import caltatro.petroldiesel.fuelprice.R;

public final class PriceColors {
    public static final PriceColors INSTANCE;

    private PriceColors() {
        super();
    }

    public final int getPriceColor(final Context context, final float priceDiff) {
        // A change of 0 or -0.5 counts as down, so only a positive change such as 0.3 shows the up
        // colour.
        return ContextCompat.getColor(context, priceDiff <= 0.0f ? R.color.priceDownColorLight : R.color.priceUpColorLight);
    }

    static {
        INSTANCE = new PriceColors();
    }
}

/*
 * Static helpers that take the PriceView as their first argument. setPrice parses the price once
 * and passes the same number to the arrows, the colour and the text. setVisible swaps the price
 * box for a hyphen when there is no price.
 */
package caltatro.petroldiesel.fuelprice.screens.views;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PriceViewKt {

    /**
     * A null price, or a null result from toFloatOrNull, becomes 0, which selects the down arrow and the
     * down colour.
     */
    public static final void setPrice(PriceView $this$setPrice, String price) {
        Intrinsics.checkParameterIsNotNull($this$setPrice, "$this$setPrice");
        Float parsed = price != null ? StringsKt.toFloatOrNull(price) : null;
        float value = parsed != null ? parsed : 0;
        // Makes the whole PriceView visible but leaves the root box and the hyphen as setVisible
        // left them.
        $this$setPrice.setVisibility(View.VISIBLE);
        $this$setPrice.updateArrows(value);
        $this$setPrice.setPriceColor(value);
        $this$setPrice.setPriceText(String.valueOf(value));
    }

    public static final void setVisible(PriceView $this$setVisible, String price) {
        Intrinsics.checkParameterIsNotNull($this$setVisible, "$this$setVisible");
        // An empty string is treated like null.
        if (price == null || price.length() == 0) {
            $this$setVisible.getLlRoot().setVisibility(View.GONE);
            $this$setVisible.getTvHyphen().setVisibility(View.VISIBLE);
        } else {
            $this$setVisible.getLlRoot().setVisibility(View.VISIBLE);
            $this$setVisible.getTvHyphen().setVisibility(View.GONE);
        }
    }
}

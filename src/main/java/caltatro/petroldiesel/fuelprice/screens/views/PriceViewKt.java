package caltatro.petroldiesel.fuelprice.screens.views;

import android.view.View;

import k.c0.f_2;
import k.x.d.h_2;

public final class PriceViewKt {

    /**
     * A null price, or a null result from f_2.b, becomes 0, which selects the down arrow and the
     * down colour.
     */
    public static final void setPrice(PriceView $this$setPrice, String price) {
        h_2.c($this$setPrice, "$this$setPrice");
        Float parsed = price != null ? f_2.b(price) : null;
        float prc = parsed != null ? parsed : 0;
        g.c.b.c($this$setPrice, true);
        $this$setPrice.updateArrows(prc);
        $this$setPrice.setPriceColor(prc);
        $this$setPrice.setPriceText(String.valueOf(prc));
    }

    public static final void setVisible(PriceView $this$setVisible, String price) {
        h_2.c($this$setVisible, "$this$setVisible");
        // null and "" are the only values that hide the price row and show the hyphen. A blank
        // string such as " " still shows the row.
        if ((price != null && price.length() != 0 ? 0 : 1) != 0) {
            $this$setVisible.getLlRoot().setVisibility(View.GONE);
            $this$setVisible.getTvHyphen().setVisibility(View.VISIBLE);
        } else {
            $this$setVisible.getLlRoot().setVisibility(View.VISIBLE);
            $this$setVisible.getTvHyphen().setVisibility(View.GONE);
        }
    }
}

/*
 * Compound price badge that inflates its own layout into itself and keeps the up arrow, down
 * arrow, price text, hyphen and root box. updateArrows, setPriceColor and setPriceText each take
 * the same signed value and style the badge from its sign. setPrice in PriceViewKt calls all
 * three, and setVisible there uses getLlRoot and getTvHyphen to swap the box for the hyphen.
 */
package caltatro.petroldiesel.fuelprice.screens.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import caltatro.petroldiesel.fuelprice.R;

public final class PriceView extends LinearLayout {

    private final ImageView upImageView;
    private final ImageView downImageView;
    private final TextView priceTextView;

    private final TextView tvHyphen;

    private final LinearLayout llRoot;

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Horizontal orientation, wrap-content params and centred gravity are set in code before
        // the children are inflated.
        super.setOrientation(HORIZONTAL);
        super.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setGravity(Gravity.CENTER);
        // attachToRoot true adds the inflated views under this PriceView, so the lookups below
        // search its own children.
        LayoutInflater.from(context).inflate(R.layout.view_price_view, this, true);
        View upView = this.findViewById(R.id.priceUpImageView);
        Intrinsics.checkExpressionValueIsNotNull(upView, "findViewById(R.id.priceUpImageView)");
        this.upImageView = (ImageView) upView;
        View downView = this.findViewById(R.id.priceDownImageView);
        Intrinsics.checkExpressionValueIsNotNull(downView, "findViewById(R.id.priceDownImageView)");
        this.downImageView = (ImageView) downView;
        View priceView = this.findViewById(R.id.priceTextView);
        Intrinsics.checkExpressionValueIsNotNull(priceView, "findViewById(R.id.priceTextView)");
        this.priceTextView = (TextView) priceView;

        View tvHyphen = this.findViewById(R.id.tvHyphen);
        Intrinsics.checkExpressionValueIsNotNull(tvHyphen, "findViewById(R.id.tvHyphen)");
        this.tvHyphen = (TextView) tvHyphen;

        View llRoot = this.findViewById(R.id.llRoot);
        Intrinsics.checkExpressionValueIsNotNull(llRoot, "findViewById(R.id.llRoot)");
        this.llRoot = (LinearLayout) llRoot;
    }

    public final void updateArrows(float value) {
        boolean up = value > 0;
        // Exactly one arrow shows: 0.5 shows the up arrow, while 0 and -0.5 show the down arrow.
        boolean down = value <= 0;
        this.upImageView.setVisibility(up ? VISIBLE : GONE);
        this.downImageView.setVisibility(down ? VISIBLE : GONE);
        // Down, including zero, uses data_text_round_border; up uses data_text_round_red.
        this.llRoot.setBackgroundResource(down ? R.drawable.data_text_round_border : R.drawable.data_text_round_red);
    }

    public final void setPriceColor(float value) {
        TypedValue typedValue = new TypedValue();
        // Same split as updateArrows, so zero counts as down.
        if (value <= 0) {
            this.getContext().getTheme().resolveAttribute(R.attr.priceDownColor, typedValue, true);
        } else this.getContext().getTheme().resolveAttribute(R.attr.priceUpColor, typedValue, true);
        // data is read as the resolved colour, so the theme must define the attribute as a colour.
        this.priceTextView.setTextColor(typedValue.data);
    }

    public final LinearLayout getLlRoot() {
        return llRoot;
    }

    public final TextView getTvHyphen() {
        return tvHyphen;
    }

    /**
     * Shows the magnitude only, because the arrows carry the sign. A null result from toFloatOrNull is
     * shown as 0.0.
     */
    public final void setPriceText(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Float price = StringsKt.toFloatOrNull(value);
        // For example, "-2.5" shows 2.5 and "abc" shows 0.0. Float text adds .0 to whole numbers,
        // so "3" shows 3.0.
        this.priceTextView.setText(String.valueOf(Math.abs(price != null ? price : 0.0F)));
    }
}

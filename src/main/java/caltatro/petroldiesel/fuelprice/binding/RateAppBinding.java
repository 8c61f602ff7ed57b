/*
 * Declares the binding for a rate-app card, exposing its app icon, rate image, rate prompt text,
 * later text and rate button for callers to use directly.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RateAppBinding extends ViewDataBinding {
    public final AppCompatImageView appIconImage;
    public final AppCompatImageView rateAppImage;
    public final AppCompatTextView laterText;
    /**
     * rateAppButton is the view with id textView_rate_app and rateAppText the one with id
     * textView_rate_app_text, as mapped in RateAppBindingImpl.
     */
    public final AppCompatTextView rateAppButton;
    public final AppCompatTextView rateAppText;

    /**
     * This parameter order fixes the cast order in RateAppBindingImpl.
     */
    protected RateAppBinding(Object bindingComponent, View view, int localFieldCount,
                             AppCompatImageView appIconImage, AppCompatImageView rateAppImage, AppCompatTextView laterText, AppCompatTextView rateAppButton, AppCompatTextView rateAppText) {
        super(bindingComponent, view, localFieldCount);
        this.appIconImage = appIconImage;
        this.rateAppImage = rateAppImage;
        this.laterText = laterText;
        this.rateAppButton = rateAppButton;
        this.rateAppText = rateAppText;

    }


}

package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the rate-the-app card: two images and three texts, with no view model.
 */
public abstract class RateAppBinding extends ViewDataBinding {
    public final AppCompatImageView appIconImage;
    public final AppCompatImageView rateAppImage;
    public final AppCompatTextView laterText;
    public final AppCompatTextView rateAppButton;
    public final AppCompatTextView rateAppText;

    /**
     * This parameter order fixes the cast order in RateAppBindingImpl, and the names differ from
     * the fields.
     */
    protected RateAppBinding(Object bindingComponent, View view, int localFieldCount,
                             AppCompatImageView appIcon, AppCompatImageView rateAppView, AppCompatTextView later, AppCompatTextView rate, AppCompatTextView rateApText) {
        super(bindingComponent, view, localFieldCount);
        this.appIconImage = appIcon;
        this.rateAppImage = rateAppView;
        this.laterText = later;
        this.rateAppButton = rate;
        this.rateAppText = rateApText;

    }


}

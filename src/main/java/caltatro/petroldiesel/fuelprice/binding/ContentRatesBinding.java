/*
 * Holds final references to four text views, for calculating rates, removing a city, sending
 * feedback and showing history, set once by a subclass through the protected constructor.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentRatesBinding extends ViewDataBinding {

    public final AppCompatTextView calculateRates;
    public final AppCompatTextView textViewRemoveCity;
    public final AppCompatTextView textViewSendFeedback;
    public final AppCompatTextView textViewShowHistory;

    /**
     * All four parameters are AppCompatTextView, so only their order keeps each view in its
     * matching field.
     */
    protected ContentRatesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView calculateRates, AppCompatTextView textViewRemoveCity, AppCompatTextView textViewSendFeedback, AppCompatTextView textViewShowHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calculateRates = calculateRates;
        this.textViewRemoveCity = textViewRemoveCity;
        this.textViewSendFeedback = textViewSendFeedback;
        this.textViewShowHistory = textViewShowHistory;
    }
}

/*
 * Declares the binding for the fuel history item layout, exposing its title text and trends line
 * chart and holding an ObservableText view model.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.dashboard.items.ObservableText;

public abstract class FuelHistoryItemBinding extends ViewDataBinding {

    public final TextView titleTextView;
    public final LineChart trendsChart;

    protected ObservableText viewModel;

    protected FuelHistoryItemBinding(Object bindingComponent, View view, int localFieldCount, TextView title, LineChart chart) {
        super(bindingComponent, view, localFieldCount);

        this.titleTextView = title;
        this.trendsChart = chart;

    }

    /**
     * Binds an already inflated view using the library's default component.
     */
    public static FuelHistoryItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FuelHistoryItemBinding bind(View view, Object component) {
        // ViewDataBinding.bind builds the binding for R.layout.fragment_fuel_history_item from the
        // view; the cast assumes that layout yields this type.
        return (FuelHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_fuel_history_item);
    }

    public abstract void setViewModel(ObservableText viewModel);

}

/*
 * Declares the binding for a city fuel row with its action icon, spacer icon, petrol and diesel
 * text views and a CityItem view model.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import caltatro.petroldiesel.fuelprice.dashboard.items.CityItem;

public abstract class FuelItemBinding extends ViewDataBinding {

    public final AppCompatImageView actionImage;
    public final AppCompatTextView dieselText;
    public final AppCompatImageView spaceImage;
    public final AppCompatTextView petrolText;

    /**
     * Set by FuelItemBindingImpl.setViewModel, which also schedules the rebind.
     */
    protected CityItem viewModel;

    /**
     * FuelItemBindingImpl passes views in this order; reordering the parameters means reordering
     * its casts too.
     */
    protected FuelItemBinding(Object bindingComponent, View view, int localFieldCount,
                              AppCompatImageView actionImage, AppCompatImageView spaceImage, AppCompatTextView diesel, AppCompatTextView petrol) {
        super(bindingComponent, view, localFieldCount);

        this.actionImage = actionImage;
        this.spaceImage = spaceImage;
        this.dieselText = diesel;
        this.petrolText = petrol;


    }


}

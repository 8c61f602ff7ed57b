/*
 * Declares the binding for the fuel data item layout: the petrol row, diesel row and logo view
 * plus a FuelDataWrapper view model, with inflate helpers that build it.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataWrapper;

/**
 * Base binding for item_fuel_data: petrol and diesel rows, a logo, and a FuelDataWrapper view model.
 */
public abstract class FuelDataItemBinding extends ViewDataBinding {
    public final LinearLayout dieselRow;

    public final LinearLayout petrolRow;

    public final SimpleDraweeView logoImage;

    protected FuelDataWrapper viewModel;

    protected FuelDataItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout dieselRow, LinearLayout petrolRow, SimpleDraweeView logoImage) {
        super(bindingComponent, view, localFieldCount);

        this.dieselRow = dieselRow;
        this.petrolRow = petrolRow;
        this.logoImage = logoImage;
    }

    /**
     * Uses the library's default binding component and passes the other arguments through
     * unchanged.
     */
    public static FuelDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FuelDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.item_fuel_data into root, attaching it only when
        // attachToRoot is true, and the result is cast to this type, so that layout must yield a
        // FuelDataItemBinding subclass.
        return (FuelDataItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_data, root, attachToRoot, component);
    }
    public abstract void setViewModel(FuelDataWrapper viewModel);


}

/*
 * Holds the FuelDataByDateItem field that StationBinding sets and reads, and passes the binding
 * component, root view and local field count to ViewDataBinding.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem;

public abstract class StationBindingBase extends ViewDataBinding {

    protected FuelDataByDateItem item;

    protected StationBindingBase( Object bindingComponent, View root, int localFieldCount
     ) {
        super(bindingComponent, root, localFieldCount);
    }

}

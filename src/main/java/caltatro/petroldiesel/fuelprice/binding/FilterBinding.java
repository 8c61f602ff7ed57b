/*
 * Abstract binding for a filter row that holds a FilterItem view model; FilterBindingImpl stores
 * it in viewModel and redraws the row from it.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import caltatro.petroldiesel.fuelprice.screens.filter.FilterItem;

public abstract class FilterBinding extends ViewDataBinding {


    protected FilterItem viewModel;

    protected FilterBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);

    }

    public abstract void setViewModel(FilterItem viewModel);


}

/*
 * Shows one FilterItem as a row: a check box for its checked state, a title with the city name and
 * a value line with the state name. setViewModel or invalidateAll sets a bit in mDirtyFlags and
 * asks for a rebind, and executeBindings later takes and clears those bits under the lock and
 * writes the views. Nothing is observed, so only those two calls refresh the row.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import caltatro.petroldiesel.fuelprice.model.CityInfo;
import caltatro.petroldiesel.fuelprice.screens.filter.FilterItem;

public class FilterBindingImpl extends FilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means the view model was set and bit 2 asks for a full rebind; the starting value -1
     * is replaced with 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public FilterBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills four entries from the layout's tagged views: 0 the root frame, 1 the
        // check box, 2 the title, 3 the value text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private FilterBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // No fields are observed. Changes to a FilterItem show only after setViewModel or
        // invalidateAll.
        super(component, root, 0);
        mRoot = (FrameLayout) objects[0];
        mRoot.setTag(null);
        this.checkBox = (AppCompatCheckBox) objects[1];
        this.checkBox.setTag(null);
        this.titleText = (AppCompatTextView) objects[2];
        this.titleText.setTag(null);
        this.valueText = (AppCompatTextView) objects[3];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is refused and the method returns false.
        if (1 == variableId) {
            this.setViewModel((FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CityInfo city;
        String stateName = null;
        String cityName = null;
        boolean viewModelIsChecked = false;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing while holding the lock means a setViewModel call made during this pass sets
            // its bit again and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        FilterItem viewModel = this.viewModel;
        // Mask 3 covers both bits. With a null view model or city the check box is cleared and
        // both texts are set to null.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelIsChecked = viewModel.getChecked();
                city = viewModel.getCity();
            }
            else {
                city = null;
            }
            if (city != null) {
                cityName = city.getCityName();
                stateName = city.getStateName();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stateName);
        }
    }

    @Override
    public void setViewModel(FilterItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }



    private final FrameLayout mRoot;
    private final AppCompatCheckBox checkBox;

    private final AppCompatTextView titleText;

    private final AppCompatTextView valueText;

}

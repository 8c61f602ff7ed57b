/*
 * Fills a city row from a CityItem: the city name goes to a label, its fuel data is turned into
 * rows inside a container by FuelListBinder.populateFuelRows, and the action icon gets a click
 * listener that forwards to the item. setViewModel and invalidateAll mark mDirtyFlags and request
 * a rebind; executeBindings takes and clears the flags and writes all three parts whenever either
 * bit is set. One OverflowClickListener is created on first use and rebound to each new view
 * model.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.adapter.FuelListBinder;
import caltatro.petroldiesel.fuelprice.dashboard.items.CityItem;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelData;

public class FuelItemBindingImpl extends FuelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_space, 4);
        sViewsWithIds.put(R.id.tv_petrol, 5);
        // The spacer, petrol and diesel views are found by id at indexes 4, 5 and 6; the tagged
        // root, label, action icon and container take indexes 0 to 3.
        sViewsWithIds.put(R.id.tv_diesel, 6);
    }

    private long mDirtyFlags = -1L;

    public FuelItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private FuelItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Index 6 holds tv_diesel and index 5 tv_petrol, matching the diesel-then-petrol parameter
        // order in FuelItemBinding.
        super(component, root, 0
                , (AppCompatImageView) objects[2]
                , (AppCompatImageView) objects[4]
                , (AppCompatTextView) objects[6]
                , (AppCompatTextView) objects[5]
        );
        this.actionImage.setTag(null);
        mRoot = (FrameLayout) objects[0];
        mRoot.setTag(null);
        this.labelText = (AppCompatTextView) objects[1];
        this.labelText.setTag(null);
        this.containerLayout = (LinearLayout) objects[3];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the full rebind; setViewModel adds value 1. Mask 3 in executeBindings() covers both.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        City city;
        List<FuelData> fuelData;
        String cityName = null;
        OverflowClickListener overflowClickListener = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CityItem viewModel = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            // With no view model or city, the label is cleared and populateFuelRows receives null.
            city = viewModel != null ? viewModel.getCity() : null;
            if (city != null) {
                cityName = city.getCityName();
                fuelData = city.getFuelData();
            }
            else {
                fuelData = null;
            }
            // With no view model overflowClickListener stays null, so setOnClickListener removes
            // any earlier listener instead of leaving it tied to an older item.
            if (viewModel != null) {
                OverflowClickListener listener = mClickListener;
                if (listener == null) {
                    listener = new OverflowClickListener();
                    this.mClickListener = listener;
                }
                // Rebinding the one cached listener avoids a new object per pass; its item is
                // replaced, so later clicks go to the new item.
                overflowClickListener = listener.bind(viewModel);
            }
        }
        else {
            fuelData = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.actionImage.setOnClickListener(overflowClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, cityName);
            FuelListBinder.populateFuelRows(this.containerLayout, fuelData);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((CityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CityItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    // Forwards clicks on the overflow icon to the bound city item.
    public static class OverflowClickListener implements View.OnClickListener{
        /**
         * The item that clicks are forwarded to, replaced on every bind call.
         */
        private CityItem value;

        public OverflowClickListener bind(CityItem value) {
        this.value = value;
        // Returning null for a null item lets the caller pass the result straight to
        // setOnClickListener and clear the listener.
        return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        // onClick relies on bind having been last called with a non-null item; the binding
        // attaches this listener only in that case.
        this.value.onOverflowIconClick(view);
    }
}


    /**
     * Created lazily in executeBindings and kept for the life of the binding.
     */
    private FuelItemBindingImpl.OverflowClickListener mClickListener;

    private final LinearLayout containerLayout;
    private final FrameLayout mRoot;
    private final AppCompatTextView labelText;

}

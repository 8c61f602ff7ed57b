/*
 * Binds a FuelDataByDateItem to a row made of a date label and a container of price rows. The
 * three views are found purely by binding tag and kept as fields, and the constructor then forces
 * a full rebind. setItem or setVariable records a dirty bit and schedules a rebind.
 * executeBindings reads the item's label and its nested data list, writes the label, and passes
 * the list to FuelListBinder.populateFuelRows to fill the container.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import caltatro.petroldiesel.fuelprice.model.FuelByDate;
import caltatro.petroldiesel.fuelprice.adapter.FuelListBinder;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem;

/**
 * Binds a FuelDataByDateItem: the date label and the price rows built from the item's data
 * list.
 */
public class StationBinding extends StationBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind; the field is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final AppCompatTextView dateLabel;
    private final LinearLayout pricesLayout;

    public StationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id-mapped views, all three slots come from binding tags: 0 is the root, 1 the
        // date label and 2 the price container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        dateLabel = (AppCompatTextView) bindings[1];
        dateLabel.setTag(null);
        pricesLayout = (LinearLayout) bindings[2];
        pricesLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is tracked and this always reports no
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 maps to the item; any other id returns false.
        if (1 == variableId) {

            setItem((FuelDataByDateItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FuelDataByDateItem item) {
        this.item = item;
        synchronized (this) {
            // ORed, so a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setItem that runs during this
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = null;
        FuelByDate fuelByDate = null;
        ArrayList fuelDataList = null;

        FuelDataByDateItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the item or its data is null, the list stays null and is still passed on, so
                // populateFuelRows receives null in that case.
                if (item != null) {
                    // read item.data
                    fuelByDate = item.getData();
                    // read item.label
                    label = item.getLabel();
                }


                if (fuelByDate != null) {
                    // read item.data.data
                    fuelDataList = fuelByDate.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateLabel, label);
            // The raw ArrayList is passed on unchanged, and FuelListBinder builds the rows from
            // it.
            FuelListBinder.populateFuelRows(this.pricesLayout, fuelDataList);
        }
    }

}

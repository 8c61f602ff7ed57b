/*
 * Keeps a fuel history item's title text in step with an ObservableText view model.
 * executeBindings reads the view model's text field, registers it as watched field 0 and writes
 * its value to the title; when that field later changes, onFieldChange routes to onChangeTitle,
 * which sets a dirty bit so the next pass rewrites the title. The trends chart is only looked up
 * here and never written.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.dashboard.items.ObservableText;

public class FuelHistoryItemBindingImpl extends FuelHistoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The chart is found by its id at index 2, while the root and title come from their
        // binding tags at indexes 0 and 1.
        sViewsWithIds.put(R.id.trends_chart, 2);
    }

    // bit 0: title field changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FuelHistoryItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private FuelHistoryItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // One local field is tracked: the view model's text field, registered as field 0 in executeBindings().
        super(component, root, 1
                , (TextView) objects[1]
                , (LineChart) objects[2]
        );
        this.titleTextView.setTag(null);
        mRoot = (ConstraintLayout) objects[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Value 4 is the full-rebind bit. Mask 7 in executeBindings() includes it, so the first pass sets
            // the title.
            mDirtyFlags = 4L;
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
        androidx.databinding.ObservableField<String> titleField;
        String title = null;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and cleared under the same lock the setters use, so a change
            // arriving during the pass marks a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        ObservableText viewModel = this.viewModel;
        if ((dirtyFlags & 7L) != 0L) {
            // Registering again on each pass moves the watch to the new view model's field, or
            // drops it when the view model or its field is null, in which case the title is set to
            // null.
            titleField = viewModel != null ? viewModel.getText() : null;
            this.updateRegistration(0, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; other ids return false.
        if (2 == variableId) {
            this.setViewModel((ObservableText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ObservableText viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return this.onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeTitle(androidx.databinding.ObservableField<String> titleField, int fieldId) {
        // Only a change reported with field id 0 marks the title dirty; returning true lets the
        // base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private final ConstraintLayout mRoot;

}

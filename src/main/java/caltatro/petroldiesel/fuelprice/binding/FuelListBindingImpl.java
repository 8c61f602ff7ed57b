/*
 * Builds the fuel list binding by looking up its views and handing them to FuelListBinding; it
 * binds no data, so its rebind pass only clears the pending flag. Views are then controlled
 * through the public fields.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import caltatro.petroldiesel.fuelprice.R;

public class FuelListBindingImpl extends FuelListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_Refresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.disclaimerTextView, 3);
        sViewsWithIds.put(R.id.messageTextView, 4);
        // These views are found by id: refresh layout at index 1, recycler 2, disclaimer 3,
        // message 4 and progress bar 5, with the tagged root at index 0.
        sViewsWithIds.put(R.id.prLoading, 5);
    }

    private long mDirtyFlags = -1L;

    public FuelListBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    private FuelListBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // The casts follow FuelListBinding's parameter order, not the index order.
        super(component, root, 0
                , (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[4]
                , (ProgressBar) objects[5]
                , (RecyclerView) objects[2]
                , (SwipeRefreshLayout) objects[1]
        );
        mRoot = (ConstraintLayout) objects[0];
        mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there is no variable; it only marks the one pending
            // pass.
            mDirtyFlags = 1L;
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
        synchronized(this) {
            // No view is updated. The pass only clears the flags, so hasPendingBindings() reports false.
            this.mDirtyFlags = 0L;
        }

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is observed, so no field change ever triggers a rebind.
        return false;

    }

    private final ConstraintLayout mRoot;

}

/*
 * Looks up the views of a fuel prices layout and passes them to ContentListBinding: a header row,
 * the petrol and diesel labels, a progress bar, a message text and a recycler view. It binds no
 * data; its rebind pass only clears the pending flag, and callers work with the views directly.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import caltatro.petroldiesel.fuelprice.R;

public class FuelPricesBindingImpl extends ContentListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tv_petrol, 2);
        sViewsWithIds.put(R.id.tv_diesel, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.messageTextView, 5);
        // Each of these views is found by id at the index shown; the root at index 0 comes from
        // its binding tag.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    private long mDirtyFlags = -1L;


    public FuelPricesBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    private FuelPricesBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Casts follow ContentListBinding's constructor order: header, message, progress bar,
        // recycler, then tv_diesel at index 3 and tv_petrol at index 2.
        super(component, root, 0
                , (LinearLayout) objects[1]
                , (AppCompatTextView) objects[5]
                , (ProgressBar) objects[4]
                , (RecyclerView) objects[6]
                , (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[2]
        );
        mRoot = (FrameLayout) objects[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // There is no variable, so this bit only marks the one pending pass.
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
            // No view is updated. The pass only clears the flags, so hasPendingBindings() then returns false.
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

        // No field is observed, so this never requests a rebind.
        return false;

    }

    private final FrameLayout mRoot;

}

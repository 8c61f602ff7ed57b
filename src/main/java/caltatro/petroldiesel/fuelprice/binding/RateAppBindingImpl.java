/*
 * Finds the rate-app card's views by id and hands them to RateAppBinding; it binds no data, so its
 * rebind pass only clears the pending flag and callers drive the views themselves.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import caltatro.petroldiesel.fuelprice.R;

public class RateAppBindingImpl extends RateAppBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_app_icon, 1);
        sViewsWithIds.put(R.id.imageView_rate_app_view, 2);
        sViewsWithIds.put(R.id.textView_rate_app_text, 3);
        sViewsWithIds.put(R.id.textView_later, 4);
        // The root card is index 0 from its binding tag; the other views are found by id at
        // indexes 1 to 5.
        sViewsWithIds.put(R.id.textView_rate_app, 5);
    }

    private long mDirtyFlags = -1L;

    public RateAppBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    private RateAppBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Casts follow RateAppBinding's parameter order: index 4 (textView_later) goes to
        // laterText, 5 to rateAppButton and 3 to rateAppText.
        super(component, root, 0
                , (AppCompatImageView) objects[1]
                , (AppCompatImageView) objects[2]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[5]
                , (AppCompatTextView) objects[3]
        );
        mRoot = (CardView) objects[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // With no variables a single bit marks the one pending pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first rebind pass runs.
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, so hasPendingBindings() then returns false.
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

        // Nothing is observed, so no field change triggers a rebind.
        return false;

    }

    private final CardView mRoot;

}

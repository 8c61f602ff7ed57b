/*
 * Binds the city fuel layout: the public constructor has mapBindings fill a sixteen-slot array,
 * slot 0 being the root LinearLayout and slots 1 to 15 the views listed in sViewsWithIds, and the
 * private constructor casts each slot into the parent's fields. With no variables or observed
 * fields, the only binding state is dirtyFlags, set to 1 by invalidateAll, cleared by
 * executeBindings and tested for nonzero by hasPendingBindings.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import caltatro.petroldiesel.fuelprice.R;

public class FragmentCityFuelBindingImpl extends FragmentCityFuelBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Begins at -1 so the binding reads as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;
    
    
    public FragmentCityFuelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentCityFuelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        // The city inputs, cards, cancel icons and lists come in same-typed pairs, so only the
        // slot number decides which is which: bindings[13] from R.id.reyclerViewDiesel feeds the
        // diesel list and bindings[11] from R.id.reyclerViewPetrol the petrol one, while
        // tv_first_message at slot 7 is passed last.
        super(bindingComponent, root,  0, (AutoCompleteTextView) bindings[2], (AutoCompleteTextView) bindings[5], (CardView) bindings[1], (CardView) bindings[4], (Group) bindings[15], (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[12], (LinearLayout) bindings[10], (LinearLayout) bindings[0], (LinearLayout) bindings[9], (NestedScrollView) bindings[8], (RecyclerView) bindings[13], (RecyclerView) bindings[11], (TextView) bindings[14], (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        // Ends construction with the pending flag set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvCity1, 1);
        sViewsWithIds.put(R.id.acTvCity1, 2);
        sViewsWithIds.put(R.id.iv_et1_cancel, 3);
        sViewsWithIds.put(R.id.cvCity2, 4);
        sViewsWithIds.put(R.id.acTvCity2, 5);
        sViewsWithIds.put(R.id.iv_et2_cancel, 6);
        sViewsWithIds.put(R.id.tv_first_message, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.ll_datafound, 9);
        sViewsWithIds.put(R.id.linear_petrol_type, 10);
        sViewsWithIds.put(R.id.reyclerViewPetrol, 11);
        sViewsWithIds.put(R.id.linear_diesel_type, 12);
        sViewsWithIds.put(R.id.reyclerViewDiesel, 13);
        sViewsWithIds.put(R.id.tv_data_not_found, 14);
        // The group takes the highest index, 15, which is why mapBindings is asked for sixteen
        // slots.
        sViewsWithIds.put(R.id.dataViewsGroup, 15);
    }
}

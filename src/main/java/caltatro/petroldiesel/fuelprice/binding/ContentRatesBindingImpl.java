/*
 * Binds the rates card layout: mapBindings fills a five-slot array using sViewsWithIds, with slot
 * 0 holding the root card and slots 1 to 4 the text views. No variables are bound, so
 * executeBindings only clears dirtyFlags, which invalidateAll sets to 1 and hasPendingBindings
 * tests for nonzero.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import caltatro.petroldiesel.fuelprice.R;

public class ContentRatesBindingImpl extends ContentRatesBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags = -1L;
    /**
     * The root card is kept only here, since the parent binding has no field for it.
     */
    private final CardView cardView;
    
    
    public ContentRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        // Slots are passed out of numeric order to fit the parameter order: bindings[2] from
        // R.id.calculate_rates goes first, and bindings[1] from R.id.textView_show_history goes
        // last.
        super(bindingComponent, root,  0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        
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
        // Returns true for any id, though no variable is stored.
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
        sViewsWithIds.put(R.id.textView_show_history, 1);
        sViewsWithIds.put(R.id.calculate_rates, 2);
        sViewsWithIds.put(R.id.textView_remove_city, 3);
        sViewsWithIds.put(R.id.textView_send_feedback, 4);
    }
}

/*
 * Builds the main screen binding from an inflated root: the public constructor has mapBindings
 * fill a fifteen-slot array, placing each view whose id is in sViewsWithIds at its listed index,
 * and the private constructor casts each slot to its field's type. The layout binds no variables
 * or observed fields, so a rebind only moves dirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.screens.views.AppAdView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1, so a pending rebind is reported from creation until executeBindings first
     * runs; it is only touched under this object's lock, which also keeps the 64-bit value from
     * being read half-written.
     */
    private long dirtyFlags = -1L;
    
    
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        // Slot 0 is the root coordinator layout, which has no entry in sViewsWithIds; every other
        // slot follows the id table, so for example R.id.adsView maps to 9 and bindings[9] becomes
        // adView.
        super(bindingComponent, root,  0, (AppAdView) bindings[9], (AppBarLayout) bindings[2], (DrawerLayout) bindings[1], (FrameLayout) bindings[8], (CoordinatorLayout) bindings[0], (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[13], (LinearLayout) bindings[12], (LinearLayout) bindings[11], (NavigationView) bindings[10], (Toolbar) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[14]);
        // Clears the tag left on the root view; setRootTag then ties this binding to the root
        // instead.
        this.coordinatorLayout.setTag(null);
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
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    static {
        // Indices 1 to 14 are distinct and all below the count of 15 passed to mapBindings, so
        // adding a view needs both a new index here and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
        sViewsWithIds.put(R.id.iv_drawer, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.frame, 8);
        sViewsWithIds.put(R.id.adsView, 9);
        sViewsWithIds.put(R.id.navigation, 10);
        sViewsWithIds.put(R.id.ll_share, 11);
        sViewsWithIds.put(R.id.ll_rate, 12);
        sViewsWithIds.put(R.id.ll_like, 13);
        sViewsWithIds.put(R.id.txt_version, 14);
    }
}

/*
 * Binds the fuel history layout: mapBindings fills a twelve-slot array, slot 0 the root constraint
 * layout and slots 1 to 11 the ids in sViewsWithIds, and the private constructor casts them into
 * the parent's fields. Nothing is bound beyond the views, so dirtyFlags is the only state:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.screens.views.AppAdView;

public class FragmentFuelHistoryBindingImpl extends FragmentFuelHistoryBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags = -1L;
    
    
    public FragmentFuelHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentFuelHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        // Several fields take views whose ids differ from their names: bindings[3] from
        // R.id.appBarLayout_fuel_history becomes appBarLayout, bindings[4] from
        // R.id.toolbar_fuel_history becomes toolbar, and bindings[1] becomes horizontalScrollView.
        // Title and subtitle sit at slots 7 and 8 but are passed subtitle first.
        super(bindingComponent, root,  0, (AppAdView) bindings[11], (AppBarLayout) bindings[3], (ConstraintLayout) bindings[0], (TabLayout) bindings[2], (HorizontalScrollView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[5], (TabLayout) bindings[9], (Toolbar) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (ViewPager) bindings[10]);
        this.rootLayout.setTag(null);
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
        // Reads under the same lock used for writes, so a call from any thread sees the last
        // stored flags.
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
        // Returns true for every id but keeps nothing, since this binding has no variable fields.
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
        sViewsWithIds.put(R.id.horizontalScrollView_fuel_history_item, 1);
        sViewsWithIds.put(R.id.companyTabs, 2);
        sViewsWithIds.put(R.id.appBarLayout_fuel_history, 3);
        sViewsWithIds.put(R.id.toolbar_fuel_history, 4);
        sViewsWithIds.put(R.id.iv_drawer, 5);
        sViewsWithIds.put(R.id.iv_calender, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_sub_title, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }
}

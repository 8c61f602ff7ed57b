/*
 * Holds final references to the fuel history screen: an app bar with toolbar, drawer and calendar
 * icons and title texts, a scrolling row of company tabs, a second tab layout with a view pager,
 * an ad view and the root constraint layout. A subclass fills them once through the protected
 * constructor.
 */
package caltatro.petroldiesel.fuelprice.binding;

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

import caltatro.petroldiesel.fuelprice.screens.views.AppAdView;

public abstract class FragmentFuelHistoryBinding extends ViewDataBinding {

    public final AppAdView adView;
    public final AppBarLayout appBarLayout;
    public final TabLayout companyTabs;
    public final HorizontalScrollView horizontalScrollView;
    public final ImageView ivCalender;
    public final ImageView ivDrawer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final ViewPager viewPager;

    /**
     * The root layout is the third argument though declared later among the fields, and both
     * TabLayouts, both ImageViews and both TextViews share types, so argument position alone sets
     * which field each view lands in.
     */
    protected FragmentFuelHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppAdView adView, AppBarLayout appBarLayout, ConstraintLayout rootLayout, TabLayout companyTabs, HorizontalScrollView horizontalScrollView, ImageView ivCalender, ImageView ivDrawer, TabLayout tabLayout, Toolbar toolbar, TextView tvSubTitle, TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.companyTabs = companyTabs;
        this.horizontalScrollView = horizontalScrollView;
        this.ivCalender = ivCalender;
        this.ivDrawer = ivDrawer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
}

/*
 * Holds final references to the main screen's views: drawer, app bar with toolbar, title and
 * subtitle texts, drawer and search icons, content frame, ad view, navigation view, share, rate
 * and like rows and a version label. A concrete subclass finds each view in the inflated tree and
 * passes them all up once through the protected constructor, so the fields never change
 * afterwards.
 */
package caltatro.petroldiesel.fuelprice.binding;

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

import caltatro.petroldiesel.fuelprice.screens.views.AppAdView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final AppAdView adView;
    public final AppBarLayout appBarLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout frame;
    public final ImageView ivDrawer;
    public final ImageView ivSearch;
    public final LinearLayout llLike;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    public final NavigationView navigationView;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final TextView txtVersion;

    /**
     * Arguments are matched by position, not by name: coordinatorLayout comes right after frame
     * here though its field is declared after navigationView, and adsView, drawer and navigation
     * fill adView, drawerLayout and navigationView. Three LinearLayouts, two ImageViews and three
     * TextViews share types, so a swapped argument still compiles.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppAdView adsView, AppBarLayout appBarLayout, DrawerLayout drawer, FrameLayout frame, CoordinatorLayout coordinatorLayout, ImageView ivDrawer, ImageView ivSearch, LinearLayout llLike, LinearLayout llRate, LinearLayout llShare, NavigationView navigation, Toolbar toolbar, TextView tvSubTitle, TextView tvTitle, TextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adsView;
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawer;
        this.frame = frame;
        this.coordinatorLayout = coordinatorLayout;
        this.ivDrawer = ivDrawer;
        this.ivSearch = ivSearch;
        this.llLike = llLike;
        this.llRate = llRate;
        this.llShare = llShare;
        this.navigationView = navigation;
        this.toolbar = toolbar;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.txtVersion = txtVersion;
    }
}

/*
 * Pairs the activity's injector with the nested Builder that creates it.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity;

/**
 * Injects dependencies into DrawerMenuActivity through AndroidInjector's inject method.
 */
public interface DrawerMenuActivitySubcomponent extends AndroidInjector<DrawerMenuActivity> {
    /**
     * create(activity) seeds the activity to inject and then calls build().
     */
    abstract class Builder extends AndroidInjector.Builder<DrawerMenuActivity> {}
}

package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity;

/**
 * Injects dependencies into DrawerMenuActivity through AndroidInjector's inject method.
 */
public interface DrawerMenuActivityComponent extends AndroidInjector<DrawerMenuActivity> {
    abstract class Builder extends AndroidInjector.Builder<DrawerMenuActivity> {}
}

/*
 * Injects a FilterActivity instance; the nested Builder is the AndroidInjector builder that
 * creates this injector.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity;

public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    abstract class Builder extends AndroidInjector.Builder<FilterActivity> {}
}

/*
 * Injects a TrendsActivity instance; the nested Builder is the AndroidInjector builder that
 * creates this injector.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity;

public interface TrendsActivitySubcomponent extends AndroidInjector<TrendsActivity> {
    abstract class Builder extends AndroidInjector.Builder<TrendsActivity> {
    }
}

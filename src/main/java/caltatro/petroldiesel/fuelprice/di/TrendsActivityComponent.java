package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity;

/**
 * Injects dependencies into TrendsActivity through AndroidInjector's inject method.
 */
public interface TrendsActivityComponent extends AndroidInjector<TrendsActivity> {
    abstract class Builder extends AndroidInjector.Builder<TrendsActivity> {
    }
}

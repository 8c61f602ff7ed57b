/*
 * Pairs the fragment's injector with the nested Builder that creates it.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.trends.chart.TrendsChartFragment;

/**
 * Injects dependencies into TrendsChartFragment through AndroidInjector's inject method.
 */
public interface TrendsChartFragmentSubcomponent extends AndroidInjector<TrendsChartFragment> {
    /**
     * create(fragment) seeds the fragment to inject and then calls build().
     */
    abstract class Builder extends AndroidInjector.Builder<TrendsChartFragment> {}
}

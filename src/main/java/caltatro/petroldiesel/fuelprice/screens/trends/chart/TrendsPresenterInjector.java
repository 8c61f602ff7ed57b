/*
 * Static setters that store a ColorResolver and a SchedulerProvider directly into package-visible
 * fields of a TrendsChartFragment; each call replaces the previous value.
 */
package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import caltatro.petroldiesel.fuelprice.resources.ColorResolver;

public final class TrendsPresenterInjector {
    public static void injectResourceProvider(TrendsChartFragment instance, ColorResolver resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectSchedulerProvider(TrendsChartFragment instance, core.lce.SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}

package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import caltatro.petroldiesel.fuelprice.resources.ColorResolver;

public final class TrendsPresenterInjector {
    /**
     * Despite the method name, this sets resourceProvider on the chart fragment, not preferences.
     */
    public static void injectPreferences(TrendsChartFragment instance, ColorResolver resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectSchedulerProvider(TrendsChartFragment instance, core.lce.SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}

/*
 * Writes a DashboardFragment's four dependency fields directly, one static method each, with no
 * checks, so any call order works and a null is stored as given.
 */
package caltatro.petroldiesel.fuelprice.dashboard;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;

public final class BookmarksFragmentInjector {

    public static void injectAnalyticsManager(DashboardFragment instance, EventLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * FuelPriceRepository lands in the field named fuelRepository.
     */
    public static void injectFuelRepository(DashboardFragment instance, FuelPriceRepository fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }

    public static void injectSchedulerProvider(DashboardFragment instance, core.lce.SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    /**
     * injectProviderFactory fills the field viewModelProviderFactory; the method and field names
     * differ.
     */
    public static void injectProviderFactory(DashboardFragment instance, ViewModelFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }

}

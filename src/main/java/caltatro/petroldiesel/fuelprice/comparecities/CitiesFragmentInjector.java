/*
 * Sets the dependencies of a CompareCitiesFragment by writing each one straight into a field of
 * the fragment, one static method per field. The methods share no state, check nothing and can run
 * in any order; a null argument is stored as given.
 */
package caltatro.petroldiesel.fuelprice.comparecities;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;

public final class CitiesFragmentInjector {

    public static void injectAnalyticsManager(CompareCitiesFragment instance, EventLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectBookmarksRepository(CompareCitiesFragment instance, BookmarksRepository bookmarksRepository) {
        instance.bookmarksRepository = bookmarksRepository;
    }

    /**
     * The FuelRepository goes into citiesRepository, while FuelPriceRepository goes into
     * fuelRepository in the next method, so field names do not follow type names.
     */
    public static void injectCitiesRepository(CompareCitiesFragment instance, FuelRepository citiesRepository) {
        instance.citiesRepository = citiesRepository;
    }

    public static void injectFuelRepository(CompareCitiesFragment instance, FuelPriceRepository fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }

    /**
     * SchedulerProvider comes from the core.lce package and is named in full rather than imported.
     */
    public static void injectSchedulerProvider(CompareCitiesFragment instance, core.lce.SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    /**
     * Likewise FuelTypePreferences fills settingRepository, SettingsStore fills sharedPrefsHelper
     * and ThemeManager fills stylesRepository.
     */
    public static void injectSettingRepository(CompareCitiesFragment instance, FuelTypePreferences settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectSharedPrefsHelper(CompareCitiesFragment instance, SettingsStore sharedPrefsHelper) {
        instance.sharedPrefsHelper = sharedPrefsHelper;
    }

    public static void injectStylesRepository(CompareCitiesFragment instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }

    /**
     * The method name says ProviderFactory but the field written is viewModelProviderFactory.
     */
    public static void injectProviderFactory(CompareCitiesFragment instance, ViewModelFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }

}

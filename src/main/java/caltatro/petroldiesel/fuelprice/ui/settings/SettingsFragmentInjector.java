/*
 * Writes SettingsFragment's four public dependency fields directly, one static method each, with
 * no checks and in any order.
 */
package caltatro.petroldiesel.fuelprice.ui.settings;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;

public final class SettingsFragmentInjector {

    public static void injectAnalyticsManager(SettingsFragment instance, EventLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * A null stored here shows up later as an uninitialized-property exception when the fragment
     * reads settingRepository.
     */
    public static void injectSettingRepository(SettingsFragment instance, FuelTypePreferences settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectStylesRepository(SettingsFragment instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }

    /**
     * Unlike the other injectors' injectProviderFactory, this method is named after the field it
     * fills.
     */
    public static void injectViewModelProviderFactory(SettingsFragment instance, ViewModelFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }

}

/*
 * Static setters that fill five dependency fields of a DrawerMenuActivity, one field per call.
 * They write the fields directly, so those fields must stay visible to this package. Each call
 * overwrites whatever the field held, and a null argument is stored as given.
 */
package caltatro.petroldiesel.fuelprice.screens.navigationDrawer;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Each method assigns one dependency straight into a field of the activity.
 */
public final class DrawerMenuActivityInjector {
    public static void injectAnalyticsManager(DrawerMenuActivity instance, EventLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectBookmarksRepository(DrawerMenuActivity instance, BookmarksRepository bookmarksRepository) {
        instance.bookmarksRepository = bookmarksRepository;
    }

    /**
     * Writes the field named fuelRepository.
     */
    public static void injectPriceRepository(DrawerMenuActivity instance, FuelPriceRepository fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }

    /**
     * The FuelTypePreferences is stored in settingRepository.
     */
    public static void injectSettingRepository(DrawerMenuActivity instance, FuelTypePreferences settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectStylesRepository(DrawerMenuActivity instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }
}

package caltatro.petroldiesel.fuelprice.screens.navigationDrawer;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Each method assigns one dependency straight into a field of the activity. Method names do not
 * always match the field they set, so go by the parameter type.
 */
public final class DrawerMenuActivityInjector {
    public static void injectPreferences(DrawerMenuActivity instance, EventLogger appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * Despite its name, this sets the bookmarks repository, not an ads helper.
     */
    public static void injectAdsHelper(DrawerMenuActivity instance, BookmarksRepository bookmarksRepository) {
        instance.bookmarksRepository = bookmarksRepository;
    }

    public static void injectPriceRepository(DrawerMenuActivity instance, FuelPriceRepository fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }

    /**
     * This sets the fuel type preferences into the field named settingRepository.
     */
    public static void injectTrendsRepository(DrawerMenuActivity instance, FuelTypePreferences settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectStylesRepository(DrawerMenuActivity instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }
}

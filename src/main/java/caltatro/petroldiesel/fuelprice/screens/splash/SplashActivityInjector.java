/*
 * Static setters that store a BookmarksRepository and a FuelPriceRepository directly into
 * package-visible fields of a SplashActivity; each call overwrites the previous value.
 */
package caltatro.petroldiesel.fuelprice.screens.splash;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;

public final class SplashActivityInjector {
    public static void injectBookmarksRepository(SplashActivity instance, BookmarksRepository bookmarksRepository) {
        instance.bookmarksRepository = bookmarksRepository;
    }

    /**
     * Writes the fuelRepository field.
     */
    public static void injectPriceRepository(SplashActivity instance, FuelPriceRepository fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }
}

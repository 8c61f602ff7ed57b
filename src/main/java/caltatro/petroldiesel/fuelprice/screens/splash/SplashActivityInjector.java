package caltatro.petroldiesel.fuelprice.screens.splash;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;

public final class SplashActivityInjector {
    /**
     * Despite its name, this sets the activity's bookmarks repository. The method below sets its
     * fuel repository.
     */
    public static void injectNavigator(SplashActivity instance, BookmarksRepository bookmarksRepository) {
        instance.bookmarksRepository = bookmarksRepository;
    }

    public static void injectPriceRepository(SplashActivity instance, FuelPriceRepository fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }
}

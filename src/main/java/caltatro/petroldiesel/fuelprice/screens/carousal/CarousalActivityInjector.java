package caltatro.petroldiesel.fuelprice.screens.carousal;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Assigns CarousalActivity fields directly. injectAdRepository sets stylesRepository from the
 * given ThemeManager.
 */
public final class CarousalActivityInjector {

    public static void injectFuelRepository(final CarousalActivity activity, final FuelPriceRepository fuelRepositoryInstance) {
        activity.fuelRepository = fuelRepositoryInstance;

    }

    public static void injectAdRepository(final CarousalActivity activity, final ThemeManager stylesRepositoryInstance) {
        activity.stylesRepository = stylesRepositoryInstance;

    }


}

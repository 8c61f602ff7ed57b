/*
 * Each call replaces the matching CarousalActivity field's previous value; nothing is checked or
 * kept here.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Assigns CarousalActivity fields directly.
 */
public final class CarousalActivityInjector {

    public static void injectFuelRepository(final CarousalActivity activity, final FuelPriceRepository fuelRepository) {
        activity.fuelRepository = fuelRepository;

    }

    public static void injectStylesRepository(final CarousalActivity activity, final ThemeManager stylesRepository) {
        activity.stylesRepository = stylesRepository;

    }


}

package caltatro.petroldiesel.fuelprice.screens.trends;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Field setters for TrendsActivity.
 */
public final class TrendsActivityInjector {
    public static void injectPriceRepository(TrendsActivity instance, FuelRepository2 fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }

    public static void injectStylesRepository(TrendsActivity instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }
}

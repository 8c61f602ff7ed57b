package caltatro.petroldiesel.fuelprice.screens.trends;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Field setters for TrendsActivity. The priceRepository parameter lands in the fuelRepository
 * field.
 */
public final class TrendsActivityInjector {
    public static void injectPriceRepository(TrendsActivity instance, FuelPriceRepository priceRepository) {
        instance.fuelRepository = priceRepository;
    }

    public static void injectStylesRepository(TrendsActivity instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }
}

package caltatro.petroldiesel.fuelprice.screens.trends;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Field setters for TrendsActivity. The priceRepository parameter lands in the fuelRepository
 * field.
 */
public final class TrendsActivityInjector {
    public static void injectPriceRepository(TrendsActivity instance, FuelRepository2 priceRepository) {
        instance.fuelRepository = priceRepository;
    }

    public static void injectStylesRepository(TrendsActivity instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }
}

/*
 * Static setters that store a FuelPriceRepository and a ThemeManager directly into package-visible
 * fields of a TrendsActivity.
 */
package caltatro.petroldiesel.fuelprice.screens.trends;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Field setters for TrendsActivity.
 */
public final class TrendsActivityInjector {
    /**
     * Writes the fuelRepository field; a later call replaces it.
     */
    public static void injectPriceRepository(TrendsActivity instance, FuelPriceRepository fuelRepository) {
        instance.fuelRepository = fuelRepository;
    }

    public static void injectStylesRepository(TrendsActivity instance, ThemeManager stylesRepository) {
        instance.stylesRepository = stylesRepository;
    }
}

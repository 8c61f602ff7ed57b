package caltatro.petroldiesel.fuelprice.screens.carousal.item;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;

/**
 * Static setters that assign CarousalItemFragment's fields directly, so those fields must stay
 * non-private and within this package. Each call overwrites any earlier value.
 */
public final class CarouselInjector {
    
    public static void injectAnalyticsManager(CarousalItemFragment CarousalItemFragment, EventLogger analyticsManager){
        CarousalItemFragment.analyticsManager = analyticsManager;
    }
    
    public static void injectFuelRepository(CarousalItemFragment CarousalItemFragment,
                                            FuelPriceRepository fuelRepository){
        CarousalItemFragment.fuelRepository2 = fuelRepository;
    }
    
    public static void injectSettingRepository(CarousalItemFragment CarousalItemFragment,
                                               FuelTypePreferences settingRepository){
        CarousalItemFragment.settingRepository = settingRepository;
    }
}

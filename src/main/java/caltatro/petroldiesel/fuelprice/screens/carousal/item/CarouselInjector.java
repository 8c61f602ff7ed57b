/*
 * Static setters that each assign one dependency straight onto a field of a CarousalItemFragment,
 * so those fields cannot be private. No null checks or ordering are enforced. Each call simply
 * overwrites the field, and the last value passed wins, including null.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal.item;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;

public final class CarouselInjector {
    
    public static void injectAnalyticsManager(CarousalItemFragment fragment, EventLogger analyticsManager){
        fragment.analyticsManager = analyticsManager;
    }
    
    public static void injectFuelRepository(CarousalItemFragment fragment,
                                            FuelPriceRepository fuelRepository){
        fragment.fuelRepository = fuelRepository;
    }
    
    public static void injectSettingRepository(CarousalItemFragment fragment,
                                               FuelTypePreferences settingRepository){
        fragment.settingRepository = settingRepository;
    }
}

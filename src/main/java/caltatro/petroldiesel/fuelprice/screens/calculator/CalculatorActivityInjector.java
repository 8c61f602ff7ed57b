package caltatro.petroldiesel.fuelprice.screens.calculator;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;

/**
 * Assigns dependencies straight to RateCalculatorActivity fields. Each call must run before the
 * activity reads the field it sets.
 */
public final class CalculatorActivityInjector {

    public static void injectFuelRepository(final RateCalculatorActivity activity, final FuelPriceRepository fuelRepositoryInstance) {
        activity.fuelRepository = fuelRepositoryInstance;

    }

    /**
     * Sets the activity's stylesRepository from the given ThemeManager.
     */
    public static void injectAdRepository(final RateCalculatorActivity activity, final ThemeManager stylesRepositoryInstance) {
        activity.stylesRepository = stylesRepositoryInstance;

    }

    /**
     * Assigns the given ViewModelFactory to the activity's viewModelFactory field.
     */
    public static void injectPreferences(final RateCalculatorActivity activity, final ViewModelFactory viewModelFactoryInstance) {
        activity.viewModelProviderFactory = viewModelFactoryInstance;

    }


}

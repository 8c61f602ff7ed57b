/*
 * Static helpers, one per field, that write dependencies straight onto a RateCalculatorActivity.
 * They keep no state, so the caller chooses the order of the calls.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;

public final class CalculatorActivityInjector {

    /**
     * Overwrites any earlier value, and stores a null argument as given.
     */
    public static void injectFuelRepository(final RateCalculatorActivity activity, final FuelPriceRepository fuelRepository) {
        activity.fuelRepository = fuelRepository;

    }

    public static void injectStylesRepository(final RateCalculatorActivity activity, final ThemeManager stylesRepository) {
        activity.stylesRepository = stylesRepository;

    }

    /**
     * Assigns the given ViewModelFactory to the activity's viewModelProviderFactory field.
     */
    public static void injectViewModelProviderFactory(final RateCalculatorActivity activity, final ViewModelFactory viewModelProviderFactory) {
        // As with the other two setters, the field must be reachable from this package for the
        // assignment to compile.
        activity.viewModelProviderFactory = viewModelProviderFactory;

    }


}

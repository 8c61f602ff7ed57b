/*
 * Supplies CalculatorViewModel instances through Dagger's Factory interface and holds nothing but
 * the repository provider.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CalculatorViewModel, taking FuelPriceRepository from the provider at call
 * time rather than at construction.
 */
public final class CalculatorViewModelFactory implements Factory<CalculatorViewModel> {

    private final Provider<FuelPriceRepository> fuelRepositoryProvider;



    @Override
    public CalculatorViewModel get() {
        // A repeated call returns a separate view model, and each may get a different repository
        // if the provider does not return a shared instance.
        return new CalculatorViewModel(this.fuelRepositoryProvider.get());
    }



    public CalculatorViewModelFactory(final Provider<FuelPriceRepository> fuelRepositoryProvider) {
        this.fuelRepositoryProvider = fuelRepositoryProvider;
    }

    /**
     * Equivalent to the constructor; each call makes a separate factory.
     */
    public static CalculatorViewModelFactory create(final Provider<FuelPriceRepository> fuelRepositoryProvider) {
        return new CalculatorViewModelFactory(fuelRepositoryProvider);
    }
}

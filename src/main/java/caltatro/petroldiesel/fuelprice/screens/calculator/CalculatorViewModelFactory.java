package caltatro.petroldiesel.fuelprice.screens.calculator;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CalculatorViewModel, taking FuelRepository2 from the provider at call
 * time rather than at construction.
 */
public final class CalculatorViewModelFactory implements Factory<CalculatorViewModel> {

    private final Provider<FuelRepository2> fuelRepositoryProvider;



    @Override
    public CalculatorViewModel get() {
        return new CalculatorViewModel(this.fuelRepositoryProvider.get());
    }



    public CalculatorViewModelFactory(final Provider<FuelRepository2> fuelRepositoryProvider) {
        this.fuelRepositoryProvider = fuelRepositoryProvider;
    }

    public static CalculatorViewModelFactory create(final Provider<FuelRepository2> fuelRepositoryProvider) {
        return new CalculatorViewModelFactory(fuelRepositoryProvider);
    }
}

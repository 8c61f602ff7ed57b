package caltatro.petroldiesel.fuelprice.screens.calculator;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;

/**
 * Each get() builds a new CalculatorViewModel, taking FuelRepository2 from the provider at call
 * time rather than at construction.
 */
public final class CalculatorViewModelFactory implements h.b.c_2<CalculatorViewModel> {

    private final j.a.a<FuelRepository2> fuelRepositoryProvider;



    @Override
    public CalculatorViewModel get() {
        return new CalculatorViewModel(this.fuelRepositoryProvider.get());
    }



    public CalculatorViewModelFactory(final j.a.a<FuelRepository2> fuelRepositoryProvider) {
        this.fuelRepositoryProvider = fuelRepositoryProvider;
    }

    public static CalculatorViewModelFactory create(final j.a.a<FuelRepository2> fuelRepositoryProvider) {
        return new CalculatorViewModelFactory(fuelRepositoryProvider);
    }
}

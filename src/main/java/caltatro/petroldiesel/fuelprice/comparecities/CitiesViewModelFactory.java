package caltatro.petroldiesel.fuelprice.comparecities;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;

/**
 * Builds a new CitiesViewModel on every get(). It draws a FuelRepository2 from the provider each
 * time and caches nothing.
 */
public final class CitiesViewModelFactory implements h.b.c_2<CitiesViewModel> {

    private final j.a.a<FuelRepository2> fuelRepositoryProvider;

    public CitiesViewModelFactory(j.a.a<FuelRepository2> fuelRepositoryProvider) {
        super();
        this.fuelRepositoryProvider = fuelRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static final CitiesViewModelFactory create(j.a.a<FuelRepository2> fuelRepositoryProvider) {
        return new CitiesViewModelFactory(fuelRepositoryProvider);
    }

    @Override
    public CitiesViewModel get() {
        return new CitiesViewModel(this.fuelRepositoryProvider.get());
    }
}

package caltatro.petroldiesel.fuelprice.comparecities;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CitiesViewModel on every get(). It draws a FuelRepository2 from the provider each
 * time and caches nothing.
 */
public final class CitiesViewModelFactory implements Factory<CitiesViewModel> {

    private final Provider<FuelRepository2> fuelRepositoryProvider;

    public CitiesViewModelFactory(Provider<FuelRepository2> fuelRepositoryProvider) {
        super();
        this.fuelRepositoryProvider = fuelRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static final CitiesViewModelFactory create(Provider<FuelRepository2> fuelRepositoryProvider) {
        return new CitiesViewModelFactory(fuelRepositoryProvider);
    }

    @Override
    public CitiesViewModel get() {
        return new CitiesViewModel(this.fuelRepositoryProvider.get());
    }
}

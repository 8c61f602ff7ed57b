package caltatro.petroldiesel.fuelprice.comparecities;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CitiesViewModel on every get(). It draws a FuelPriceRepository from the provider each
 * time and caches nothing.
 */
public final class CitiesViewModelFactory implements Factory<CitiesViewModel> {

    private final Provider<FuelPriceRepository> fuelRepositoryProvider;

    public CitiesViewModelFactory(Provider<FuelPriceRepository> fuelRepositoryProvider) {
        super();
        this.fuelRepositoryProvider = fuelRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static final CitiesViewModelFactory create(Provider<FuelPriceRepository> fuelRepositoryProvider) {
        return new CitiesViewModelFactory(fuelRepositoryProvider);
    }

    @Override
    public CitiesViewModel get() {
        return new CitiesViewModel(this.fuelRepositoryProvider.get());
    }
}

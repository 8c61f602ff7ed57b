package caltatro.petroldiesel.fuelprice.comparecities;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;

public final class CitiesViewModel extends ViewModel {

    /**
     * The constructor calls getSortedCities and then getFullScreenAdsData, and keeps no field of
     * its own.
     */
    public CitiesViewModel(FuelRepository2 fuelRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(fuelRepository, "fuelRepository");
        fuelRepository.getSortedCities();
        fuelRepository.getFullScreenAdsData();
    }
}

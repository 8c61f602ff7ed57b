package caltatro.petroldiesel.fuelprice.comparecities;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;

public final class CitiesViewModel extends ViewModel {

    /**
     * The constructor calls getInHouseAds and then getFullScreenAdsData, and keeps no field of
     * its own.
     */
    public CitiesViewModel(FuelPriceRepository fuelRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(fuelRepository, "fuelRepository");
        fuelRepository.getInHouseAds();
        fuelRepository.getFullScreenAdsData();
    }
}

package caltatro.petroldiesel.fuelprice.comparecities;

import androidx.lifecycle.w;

import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;

public final class CitiesViewModel extends w {

    /**
     * The constructor calls getSortedCities and then getFullScreenAdsData, and keeps no field of
     * its own.
     */
    public CitiesViewModel(FuelRepository2 fuelRepository) {
        super();
        h_2.c(fuelRepository, "fuelRepository");
        fuelRepository.getSortedCities();
        fuelRepository.getFullScreenAdsData();
    }
}

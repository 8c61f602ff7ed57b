package caltatro.petroldiesel.fuelprice.api;

import kotlinx.coroutines.o0;

import p.x.e_2;

import caltatro.petroldiesel.fuelprice.model.AdListResponse;
import caltatro.petroldiesel.fuelprice.model.FuelResponse;

public interface AdsApi {

    /**
     * Both paths are fixed and take no arguments, so any change to them is made here.
     */
    @e_2("fuelPriceAds/index/1?v=48")
    o0<AdListResponse> getFuelPriceAds();

    @e_2("adSettings/index/68")
    o0<FuelResponse> getAdSettings();
}

/*
 * Retrofit declarations for the ad list and ad settings endpoints. Paths resolve against the
 * Retrofit base URL, and each call yields a Deferred to await.
 */
package caltatro.petroldiesel.fuelprice.api;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;

import caltatro.petroldiesel.fuelprice.model.AdListResponse;
import caltatro.petroldiesel.fuelprice.model.FuelResponse;

public interface AdsApi {

    @GET("fuelPriceAds/index/1?v=48")
    Deferred<AdListResponse> getFuelPriceAds();

    @GET("adSettings/index/68")
    Deferred<FuelResponse> getAdSettings();
}

/*
 * Retrofit endpoints for the city list and price history, returned as Flowable streams of raw
 * String bodies. Parsing is left to the caller.
 */
package caltatro.petroldiesel.fuelprice.api;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityApi {

    @GET("cities.php")
    Flowable<String> getCities();

    /**
     * Retrofit repeats city_id[] once per list element, so ["3","7"] becomes
     * city_id[]=3&city_id[]=7.
     */
    @GET("history.php")
    Flowable<String> getHistory(@Query("city_id[]") List<String> cityId,
                                       @Query("limit") int limit);

    /**
     * Takes a single city under plain city_id, with the range bounds sent as numeric query values.
     */
    @GET("history.php")
    Flowable<String> getHistoryInRange(@Query("city_id") String cityId,
                                  @Query("start_date") long start_date,
                                  @Query("end_date") long end_date);
}

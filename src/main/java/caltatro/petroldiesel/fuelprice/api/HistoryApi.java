/*
 * Coroutine form of the history query. The list expands to repeated city_id[] parameters, and the
 * raw String body comes back in a Deferred.
 */
package caltatro.petroldiesel.fuelprice.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HistoryApi {

    @GET("history.php")
    Deferred<String> getHistory(@Query("city_id[]") List<String> cityId,
                          @Query("limit") int limit);
}

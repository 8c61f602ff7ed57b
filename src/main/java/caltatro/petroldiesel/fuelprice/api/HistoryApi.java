package caltatro.petroldiesel.fuelprice.api;

import java.util.List;

import kotlinx.coroutines.o0;

import p.x.e_2;
import p.x.q;

public interface HistoryApi {

    /**
     * Takes a list of city ids under city_id[] and a row limit.
     */
    @e_2("history.php")
    o0<String> getHistory(@q("city_id[]") List<String> cityId,
                          @q("limit") int limit);
}

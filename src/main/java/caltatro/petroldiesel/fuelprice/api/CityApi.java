package caltatro.petroldiesel.fuelprice.api;

import java.util.List;

import p.x.e_2;
import p.x.q;

public interface CityApi {

    @e_2("cities.php")
    i.b.c_2<String> getCities();

    /**
     * Same endpoint as HistoryApi.getHistory, with a different return wrapper.
     */
    @e_2("history.php")
    i.b.c_2<String> getHistory(@q("city_id[]") List<String> cityId,
                                       @q("limit") int limit);

    /**
     * Single city under city_id, unlike getHistory's list key; the shown code does not fix the
     * dates' units.
     */
    @e_2("history.php")
    i.b.c_2<String> getHistoryInRange(@q("city_id") String cityId,
                                  @q("start_date") long start_date,
                                  @q("end_date") long end_date);
}

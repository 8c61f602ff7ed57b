package caltatro.petroldiesel.fuelprice.util;

import java.util.Iterator;
import java.util.Set;

import k.s.i_2;
import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.model.City;

public final class CityListKt {
    /**
     * Returns the position of the last city whose id equals cityId, in the set's iteration order.
     * Returns 0 when nothing matches or the set is empty.
     */
    public static final int indexOfCity(Set<City> cities, String cityId) {
        h_2.c(cities, "$this$indexOfObject");
        h_2.c(cityId, "cityId");
        Iterator<City> it = cities.iterator();
        int index = 0;
        int position = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextPosition = position + 1;
            if (position < 0) {
                i_2.g();
                throw null;
            }
            if (h_2.a(((City) next).getCityId(), cityId)) {
                index = position;
            }
            position = nextPosition;
        }
        return index;
    }
}

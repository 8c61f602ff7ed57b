/*
 * Finds the position of a city by its id by walking a Set of City objects in the set's iteration
 * order.
 */
package caltatro.petroldiesel.fuelprice.util;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.model.City;

public final class CityList {
    /**
     * The loop does not stop at a match, so with duplicate ids the last match wins. No match
     * returns 0, the same as a match at the first position. For example, ids a, b, c searched for
     * "c" give 2.
     */
    public static final int indexOfCity(Set<City> cities, String cityId) {
        Intrinsics.checkParameterIsNotNull(cities, "$this$indexOfObject");
        Intrinsics.checkParameterIsNotNull(cityId, "cityId");
        Iterator<City> it = cities.iterator();
        int index = 0;
        int position = 0;
        while (it.hasNext()) {
            City next = it.next();
            int nextPosition = position + 1;
            // position turns negative only after int overflow, which throwIndexOverflow reports by
            // throwing.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(next.getCityId(), cityId)) {
                index = position;
            }
            position = nextPosition;
        }
        return index;
    }
}

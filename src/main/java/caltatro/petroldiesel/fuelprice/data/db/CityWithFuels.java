/*
 * Pairs one city with its list of fuel rows. CityDaoImpl fills both public fields directly, and
 * each getter throws if its field was never set.
 */
package caltatro.petroldiesel.fuelprice.data.db;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CityWithFuels {
    /**
     * Assigned directly by CityDaoImpl. It can be null when all of a row's columns were NULL.
     */
    public CityEntity city;

    public List<FuelEntity> fuels;

    public final CityEntity getCity() {
        CityEntity city = this.city;
        if (city == null) {
            Intrinsics.throwUninitializedPropertyAccessException("city");
            // throw null raises NullPointerException if throwUninitializedPropertyAccessException
            // returns.
            throw null;
        }
        return city;
    }

    public final List<FuelEntity> getFuels() {
        List<FuelEntity> fuels = this.fuels;
        // fuels stays null for a row that CityDaoImpl read with a NULL id, so this getter throws
        // for that entry.
        if (fuels == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fuels");
            throw null;
        } else {
            return fuels;
        }
    }
}

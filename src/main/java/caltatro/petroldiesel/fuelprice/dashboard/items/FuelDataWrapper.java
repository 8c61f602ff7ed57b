/*
 * Immutable holder that carries a single FuelData value and exposes it only through a getter.
 */
package caltatro.petroldiesel.fuelprice.dashboard.items;

import caltatro.petroldiesel.fuelprice.model.FuelData;

public final class FuelDataWrapper {
    private final FuelData data;

    public FuelDataWrapper(final FuelData data) {
        this.data = data;
    }

    public final FuelData getData() {
        return this.data;
    }
}

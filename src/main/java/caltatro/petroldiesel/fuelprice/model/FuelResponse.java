/*
 * A Gson envelope whose results key holds the per-screen ScreenConfig; results stays null when
 * that key is absent.
 */
package caltatro.petroldiesel.fuelprice.model;

import com.google.gson.annotations.SerializedName;

public final class FuelResponse {
    @SerializedName("results")
    private ScreenConfig results;

    public final ScreenConfig getResults() {
        return this.results;
    }
}

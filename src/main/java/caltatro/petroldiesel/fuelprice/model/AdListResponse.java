/*
 * A Gson wrapper for the ad list under the key results; a response lacking that key yields an
 * empty list instead of null.
 */
package caltatro.petroldiesel.fuelprice.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AdListResponse {
    @SerializedName("results")
    private List<Ad> results = new ArrayList<>();

    public final List<Ad> getResults() {
        return this.results;
    }
}

/*
 * A Gson model of a city with its id, name and state, each defaulting to an empty string.
 */
package caltatro.petroldiesel.fuelprice.model;

import com.google.gson.annotations.SerializedName;

public final class CityInfo {
    @SerializedName("city_id")
    private String cityId = "";
    @SerializedName("city_name")
    private String cityName = "";
    @SerializedName("state_name")
    private String stateName = "";

    public final String getCityId() {
        return this.cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getStateName() {
        return this.stateName;
    }

    /**
     * Widgets that render items through toString, such as an ArrayAdapter, show only the city
     * name.
     */
    @Override
    public String toString() {
        return this.cityName;
    }
}

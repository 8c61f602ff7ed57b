package caltatro.petroldiesel.fuelprice.model;

public final class CityInfo {
    @f.d.c.x.c_2("city_id")
    private String cityId = "";
    @f.d.c.x.c_2("city_name")
    private String cityName = "";
    @f.d.c.x.c_2("state_name")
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
     * Returns only the city name, so list adapters that render items through toString show just
     * the name.
     */
    @Override
    public String toString() {
        return this.cityName;
    }
}

package caltatro.petroldiesel.fuelprice.model;

/**
 * No setting field has an initializer, so each getter returns null until its field is filled.
 * Check for null before reading visibility.
 */
public final class ScreenConfig {
    @f.d.c.x.c_2("calculate_rates")
    private ScreenSetting calculateRates;
    @f.d.c.x.c_2("compare_cities")
    private ScreenSetting compareCities;
    @f.d.c.x.c_2("history_screen")
    private ScreenSetting historyScreen;
    @f.d.c.x.c_2("home_screen")
    private ScreenSetting homeScreen;
    @f.d.c.x.c_2("select_cities")
    private ScreenSetting selectCities;
    @f.d.c.x.c_2("trends_screen")
    private ScreenSetting trendsScreen;

    public final ScreenSetting getCalculateRates() {
        return this.calculateRates;
    }

    public final ScreenSetting getHistoryScreen() {
        return this.historyScreen;
    }

    public final ScreenSetting getHomeScreen() {
        return this.homeScreen;
    }

    public final ScreenSetting getSelectCities() {
        return this.selectCities;
    }

    public final ScreenSetting getTrendsScreen() {
        return this.trendsScreen;
    }
}

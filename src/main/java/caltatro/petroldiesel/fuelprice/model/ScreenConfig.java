/*
 * A Gson model holding one ScreenSetting per app screen, keyed by JSON names such as home_screen
 * and trends_screen. A setting whose key is missing stays null, so callers must null-check what
 * each getter returns.
 */
package caltatro.petroldiesel.fuelprice.model;

import com.google.gson.annotations.SerializedName;

public final class ScreenConfig {
    @SerializedName("calculate_rates")
    private ScreenSetting calculateRates;
    @SerializedName("compare_cities")
    private ScreenSetting compareCities;
    @SerializedName("history_screen")
    private ScreenSetting historyScreen;
    @SerializedName("home_screen")
    private ScreenSetting homeScreen;
    @SerializedName("select_cities")
    private ScreenSetting selectCities;
    @SerializedName("trends_screen")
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

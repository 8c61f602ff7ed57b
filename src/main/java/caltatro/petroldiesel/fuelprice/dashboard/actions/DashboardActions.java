/*
 * Callbacks through which dashboard list items pass city overflow taps and in-house ad open or
 * dismiss requests to a handler.
 */
package caltatro.petroldiesel.fuelprice.dashboard.actions;

import android.view.View;

import caltatro.petroldiesel.fuelprice.model.Ad;
import caltatro.petroldiesel.fuelprice.model.City;

public interface DashboardActions {
    void onCityOverflowClick(City city, int position, View overFlowIcon);
    void dismissInHouseAd(Ad inHouseAd);
    void openInHouseAd(Ad inHouseAd);
}

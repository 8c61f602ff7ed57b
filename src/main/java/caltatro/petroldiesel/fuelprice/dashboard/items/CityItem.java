/*
 * A list row for one city, bound to the city fuel-data layout, that forwards overflow-icon taps to
 * a DashboardActions handler along with its city and stored position.
 */
package caltatro.petroldiesel.fuelprice.dashboard.items;

import android.view.View;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.compare.ListItem;
import caltatro.petroldiesel.fuelprice.dashboard.actions.DashboardActions;
import caltatro.petroldiesel.fuelprice.model.City;

public final class CityItem extends ListItem {
    /**
     * The index given by the creator, passed back unchanged on overflow clicks.
     */
    private final int position;
    private final City city;
    private final DashboardActions cityItemActions;

    public CityItem(final int position, final City city, final DashboardActions cityItemActions) {
        super(R.layout.item_city_with_fuel_data);
        this.position = position;
        this.city = city;
        this.cityItemActions = cityItemActions;
    }

    public final City getCity() {
        return this.city;
    }

    /**
     * Passes the tapped view through, so the handler gets the icon itself along with the city and
     * position.
     */
    public final void onOverflowIconClick(final View overFlowIcon) {
        this.cityItemActions.onCityOverflowClick(this.city, this.position, overFlowIcon);
    }
}

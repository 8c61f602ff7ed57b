/*
 * A list row for one in-house ad, bound to the in_house_ad layout, whose open and dismiss calls
 * pass that ad to a DashboardActions handler.
 */
package caltatro.petroldiesel.fuelprice.dashboard.items;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.compare.ListItem;
import caltatro.petroldiesel.fuelprice.dashboard.actions.DashboardActions;
import caltatro.petroldiesel.fuelprice.model.Ad;

public final class InHouseAdItem extends ListItem {
    private final Ad inHouseAd;
    private final DashboardActions dashboardActions;

    public InHouseAdItem(Ad inHouseAd, DashboardActions dashboardActions) {
        super(R.layout.in_house_ad);
        this.inHouseAd = inHouseAd;
        this.dashboardActions = dashboardActions;
    }

    public final Ad getInHouseAd() {
        return this.inHouseAd;
    }

    public final void openAd() {
        this.dashboardActions.openInHouseAd(this.inHouseAd);
    }

    /**
     * Leaves removal of the row to the handler, since this item keeps no dismissed state.
     */
    public final void dismissAd() {
        this.dashboardActions.dismissInHouseAd(this.inHouseAd);
    }
}

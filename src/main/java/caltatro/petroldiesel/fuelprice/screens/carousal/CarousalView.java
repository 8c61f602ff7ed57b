/*
 * Contract the CarousalPresenter drives, adding data display and full screen ads to
 * BaseViewActions.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal;

import caltatro.petroldiesel.fuelprice.base.BaseViewActions;

public interface CarousalView extends BaseViewActions {
    void showDataViews();

    void showFullScreenAd();
}

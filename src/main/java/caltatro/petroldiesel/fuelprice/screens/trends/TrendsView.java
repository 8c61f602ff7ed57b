package caltatro.petroldiesel.fuelprice.screens.trends;

import java.util.ArrayList;
import java.util.List;

import caltatro.petroldiesel.fuelprice.base.BaseViewActions;
import caltatro.petroldiesel.fuelprice.model.FuelData;

public interface TrendsView extends BaseViewActions {
    void showTrends(List<FuelData> fuelData, ArrayList<String> dates);

    void hideRefreshProgress();

    void showRefreshProgress();

    void showFullScreenAd();

    /**
     * Takes the error message and the company and from/to range of the load that failed.
     */
    void showLoadError(int message, String companyCode, long from, long to);

    void showNoHistory();

    void showDates(ArrayList<String> dates);
}

package caltatro.petroldiesel.fuelprice.screens.trends;

import java.util.ArrayList;
import java.util.List;

import caltatro.petroldiesel.fuelprice.base.BaseViewActions;
import caltatro.petroldiesel.fuelprice.model.FuelData;

public interface TrendsView extends BaseViewActions {
    void showTrends(List<FuelData> pData, ArrayList<String> pDates);

    void showEmpty();

    void hideProgress3();

    void showLoading3();

    /**
     * Takes a position, its range label and two long bounds, st and et, for that range.
     */
    void showPriceRange(int pPosition, String range, long st, long et);

    void showError3();

    void showDates(ArrayList<String> pDates);
}

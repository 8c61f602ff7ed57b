package caltatro.petroldiesel.fuelprice.comparecities;

import java.util.List;

import caltatro.petroldiesel.fuelprice.model.City2;
import caltatro.petroldiesel.fuelprice.base.BaseViewActions;

/**
 * View contract for the compare-cities screen: ending the load and showing the city list.
 */
public interface CitiesView extends BaseViewActions {

    void hideLoading2();

    void showCities(List<City2> cities);
}

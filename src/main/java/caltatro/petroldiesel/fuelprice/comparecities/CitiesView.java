package caltatro.petroldiesel.fuelprice.comparecities;

import java.util.List;

import caltatro.petroldiesel.fuelprice.model.CityInfo;
import caltatro.petroldiesel.fuelprice.base.BaseViewActions;

/**
 * View contract for the compare-cities screen: showing the loader and the city list.
 */
public interface CitiesView extends BaseViewActions {

    void showCitiesLoader();

    void showCities(List<CityInfo> cities);
}

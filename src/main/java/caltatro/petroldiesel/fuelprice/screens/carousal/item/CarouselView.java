/*
 * Contract for a carousel page, which shows a list of items, an empty state or an error view.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal.item;

import java.util.List;

import caltatro.petroldiesel.fuelprice.base.BaseViewActions;
import caltatro.petroldiesel.fuelprice.compare.ListItem;

public interface CarouselView extends BaseViewActions {


    void showCities(List<? extends ListItem> cities);

    void showEmpty();

    void showErrorView();


}

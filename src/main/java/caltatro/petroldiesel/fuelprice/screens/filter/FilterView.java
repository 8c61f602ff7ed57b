package caltatro.petroldiesel.fuelprice.screens.filter;

import java.util.List;

import caltatro.petroldiesel.fuelprice.base.BaseViewActions;

/**
 * Filter Screen Contracts
 */
public interface FilterView extends BaseViewActions {
	
	/**
	 * List View States
	 * @param data City List
	 */
	void showCities(List<FilterItem> data);
	/**
	 * The 2-suffixed methods are separate from the showLoading and hideLoading inherited from
	 * BaseViewActions.
	 */
	void clearSelection();
	void applyFilter();
	void showLoading2();
	void hideProgress2();
	void showEmpty();
	void showError2();
	void close();
}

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
	void onBookmarksSaved();
	void hideBackButton();
	void showCitiesLoader();
	void showSelectionLimit();
	void showSaving();
	void showSaveError();
	void showFullScreenAd();
}

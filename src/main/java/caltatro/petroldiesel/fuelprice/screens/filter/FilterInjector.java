/*
 * Static setters that each write one dependency directly into a FilterActivity field. The five
 * collaborators are bookmarks, cities, fuel prices, scheduling and theming. Each call overwrites
 * its field with the given value and does no null check. Any call order therefore works, and the
 * last call for a field wins. The fields must be reachable from this package, so they cannot be
 * private.
 */
package caltatro.petroldiesel.fuelprice.screens.filter;

import core.lce.SchedulerProvider;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

public final class FilterInjector {

	public static void injectBookmarksRepository(FilterActivity filterActivity,
	                                             BookmarksRepository bookmarksRepository) {
		filterActivity.bookmarksRepository = bookmarksRepository;
	}

	public static void injectCitiesRepository(FilterActivity filterActivity,
	                                          FuelRepository citiesRepository) {
		filterActivity.citiesRepository = citiesRepository;
	}

	/**
	 * This setter takes FuelPriceRepository, while citiesRepository takes FuelRepository. The two are
	 * distinct types and cannot be swapped.
	 */
	public static void injectFuelRepository(FilterActivity filterActivity,
	                                        FuelPriceRepository fuelRepository){
		filterActivity.fuelRepository = fuelRepository;
	}

	public static void injectSchedulerProvider(FilterActivity filterActivity,
	                                           SchedulerProvider schedulerProvider) {
		filterActivity.schedulerProvider = schedulerProvider;
	}

	public static void injectStylesRepository(FilterActivity filterActivity,
	                                          ThemeManager stylesRepository) {
		filterActivity.stylesRepository = stylesRepository;
	}
}

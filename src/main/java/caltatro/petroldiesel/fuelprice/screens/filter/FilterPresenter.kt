package caltatro.petroldiesel.fuelprice.screens.filter

import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import l.a.a.k_2
import caltatro.petroldiesel.fuelprice.base.BasePresenter
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.CitiesRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository
import caltatro.petroldiesel.fuelprice.model.City

class FilterPresenter(
    private val citiesRepository: CitiesRepository,
    private val fuelRepository: FuelRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val schedulerProvider: g.d.b,
    private val useDefaultCities: Boolean
) : BasePresenter<FilterView>() {

    private var adShown = false

    private val selectedCities = mutableListOf<City>()
    private val selectedCodes = mutableSetOf<String>()
    private var searchQuery = ""

    override fun onCreate() {
        super.onCreate()

        provider.e(fuelRepository.observeFullScreenAds()
            .subscribe({ config ->
                val selectCitiesVisits = config?.selectCities?.frequency?.toIntOrNull() ?: return@subscribe
                val selectCities = config.selectCities ?: return@subscribe
                val isVisible = selectCities.isVisible
                val screenVisits = fuelRepository.selectCityScreenVisits
                // the ad is only ever switched on, never back off
                if (isVisible && screenVisits >= selectCitiesVisits) {
                    adShown = true
                }
            }, {
                Log.d("error:", "in getting ads")
            }))

        GlobalScope.launch {
            val bookmarks = bookmarksRepository.getBookmarkNames()
            // With no saved bookmarks, null or empty, the view is asked to go back.
            if (bookmarks.isNullOrEmpty()) {
                s(BackButtonAction)
            }
        }

        loadCities()
    }

    /**
     * Names are lowercased before matching and the query is used as given; a city matches on
     * either its city or its state name.
     */
    private fun filter() {
        GlobalScope.launch  {
            val cities = selectedCities
                .filter {
                    it.cityName.toLowerCase().contains(searchQuery) ||
                            it.stateName.toLowerCase().contains(searchQuery)
                }
                .run {
                    // Checked cities come first, then the rest, each group keeping the fetched
                    // order: with fetched [A, B, C] and only C selected, the list is [C✓, A, B].
                    val selected = filter { it.cityId in selectedCodes }
                    val others = filter { it.cityId !in selectedCodes }
                    mutableListOf<FilterItem>().apply {
                        addAll(selected.map { FilterItem(it, true) })
                        addAll(others.map { FilterItem(it, false) })
                    }
                }
            s(ShowCitiesAction(cities))
        }
    }

    fun loadCities() {
        provider.e(citiesRepository.fetchCities()
            .e(500L, TimeUnit.MILLISECONDS)
            .l(schedulerProvider.a())
            .subscribe(
                { resource ->
                    when {
                        resource.e() -> s(ShowCitiesLoaderAction)
                        resource.c() -> {
                            if (resource.d()) s(ShowInternetErrorAction)
                            else s(ShowServerBusyErrorAction)
                        }
                        else -> {
                            // show cities
                            val makes = resource.a() ?: listOf()
                            selectedCities.clear()
                            selectedCities.addAll(makes)
                            // This first pass renders the new list with the codes held so far; the
                            // pass below re-renders it once the saved or default codes replace
                            // them.
                            filter()

                            // apply saved filters, or defaults
                            val savedMakes = when (useDefaultCities) {
                                true -> setOf("58", "189", "267", "298", "385", "509")
                                false -> bookmarksRepository.getBookmarkNames()
                            }
                            // Replacing the codes drops any toggles made before this load
                            // finished.
                            selectedCodes.clear()
                            selectedCodes.addAll(savedMakes)
                            filter()

                            // The ad is sent only after a successful load, and again on every
                            // later successful load once adShown is true.
                            if (!adShown) return@subscribe
                            s(ShowFullScreenAdAction)
                        }
                    }
                },
                { s(ShowServerBusyErrorCallback) }
            ))
    }

    fun saveSelectedCities() {
        s(BookmarksLoadingAction)

        GlobalScope.launch {
            val result =
                bookmarksRepository.saveBookmarks(selectedCodes.toList()).await()
            if (result.isSuccess) {
                s(BookmarksSavedAction)
            } else {
                s(BookmarksDataErrorAction)
            }
        }
    }

    fun updateQuery(query: String) {
        searchQuery = query
        filter()
    }

    fun toggleCity(item: FilterItem) {
        if (item.checked) {
            selectedCodes -= item.city.cityId
        } else {
            // Unchecking is always allowed; checking stops at 10 codes, and a refused check
            // returns without re-filtering.
            if (selectedCodes.size >= 10) {
                s(SelectionLimitAction)
                return
            } else {
                selectedCodes += item.city.cityId
            }
        }
        filter()
    }

    /**
     * This counts codes, including saved ones whose city is not in the loaded list.
     */
    fun getSelectedCount() = selectedCodes.size

    private class ShowCitiesAction(private val cities: List<FilterItem>) : k_2<FilterView> {
        override fun a(view: FilterView) = view.showCities(cities)
    }

    private object ShowCitiesLoaderAction : k_2<FilterView> {
        override fun a(view: FilterView) = view.showCitiesLoader()
    }

    private object ShowInternetErrorAction: k_2<FilterView> {
        override fun a(view: FilterView) = view.showInternetError()
    }

    private object ShowServerBusyErrorAction: k_2<FilterView> {
        override fun a(view: FilterView) = view.showServerBusyError()
    }

    private object ShowFullScreenAdAction: k_2<FilterView> {
        override fun a(view: FilterView) = view.showFullScreenAd()
    }

    private object ShowServerBusyErrorCallback: k_2<FilterView> {
        override fun a(view: FilterView) = view.showServerBusyError()
    }

    private object BackButtonAction : k_2<FilterView> {
        override fun a(view: FilterView) = view.onBackButton()
    }

    private object BookmarksSavedAction : k_2<FilterView> {
        override fun a(view: FilterView) = view.onBookmarksSaved()
    }

    private object BookmarksDataErrorAction : k_2<FilterView> {
        override fun a(view: FilterView) = view.onBookmarksDataError()
    }

    private object BookmarksLoadingAction : k_2<FilterView> {
        override fun a(view: FilterView) = view.onBookmarksDataLoading()
    }

    private object SelectionLimitAction : k_2<FilterView> {
        override fun a(view: FilterView) = view.showSelectionCountReachedError()
    }
}

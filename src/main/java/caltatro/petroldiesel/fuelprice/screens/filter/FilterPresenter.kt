/*
 * Runs a city-picker screen. It loads the city list, keeps the search text and the set of chosen
 * city ids, and rebuilds the displayed list whenever any of them changes. Repository streams go
 * through provider.manageDisposable, and every result reaches the view as a ViewAction sent with
 * sendToView. Each change ends in filter(), which copies the shared list and set and builds the
 * display list on a one-at-a-time dispatcher. After a successful load the saved or default
 * selection is applied, and a full-screen ad may be requested; saveSelectedCities writes the
 * selection back to bookmarks.
 */
package caltatro.petroldiesel.fuelprice.screens.filter

import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.grandcentrix.thirtyinch.ViewAction
import caltatro.petroldiesel.fuelprice.base.BasePresenter
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository
import caltatro.petroldiesel.fuelprice.model.CityInfo
import core.lce.SchedulerProvider

/**
 * useDefaultCities chooses where the first selection comes from: a fixed id set when true, the
 * stored bookmark ids when false.
 */
class FilterPresenter(
    private val citiesRepository: FuelRepository,
    private val fuelRepository: FuelPriceRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val schedulerProvider: SchedulerProvider,
    private val useDefaultCities: Boolean
) : BasePresenter<FilterView>() {

    /**
     * Set only by the ads subscription and read only after a successful city load, so a load that
     * finishes before the ad config arrives requests no ad.
     */
    private var adShown = false

    /**
     * The last successful fetch, replaced whole on each one; filter() reads a copy of it.
     */
    private val loadedCities = mutableListOf<CityInfo>()
    /**
     * Ids of checked cities; toggleCity adds one only while fewer than 10 are held.
     */
    private val selectedCodes = mutableSetOf<String>()
    private var searchQuery = ""

    // One pass at a time, in call order, so the view always ends on the last filter()'s list.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val filterDispatcher = Dispatchers.Default.limitedParallelism(1)

    override fun onCreate() {
        super.onCreate()

        provider.manageDisposable(fuelRepository.observeFullScreenAds()
            .subscribe({ config ->
                val frequency = config?.selectCities?.frequency?.toIntOrNull() ?: return@subscribe
                val selectCities = config.selectCities ?: return@subscribe
                val isVisible = selectCities.isVisible
                val screenVisits = fuelRepository.getSelectCityScreenVisits()
                // the ad is only ever switched on, never back off
                if (isVisible && screenVisits >= frequency) {
                    adShown = true
                }
            }, {
                Log.d("error:", "in getting ads")
            }))

        GlobalScope.launch {
            // A null or empty bookmark list hides the back button.
            val bookmarks = bookmarksRepository.getBookmarkIds()
            if (bookmarks.isNullOrEmpty()) {
                sendToView(BackButtonAction)
            }
        }

        loadCities()
    }

    private fun filter() {
        // The pass runs off the main thread, where these change: it reads copies taken here.
        val loadedCities = this.loadedCities.toList()
        val selectedCodes = this.selectedCodes.toSet()
        GlobalScope.launch(filterDispatcher) {
            // Keeps cities whose city or state name, lower-cased, contains the query; an empty
            // query keeps every city. Selected cities then go first, each group in fetch order:
            // with A(1), B(2), C(3) and {3} selected, the list is C checked, then A and B
            // unchecked.
            val cities = loadedCities
                .filter {
                    it.cityName.toLowerCase().contains(searchQuery) ||
                            it.stateName.toLowerCase().contains(searchQuery)
                }
                .run {
                    val selected = filter { it.cityId in selectedCodes }
                    val others = filter { it.cityId !in selectedCodes }
                    mutableListOf<FilterItem>().apply {
                        addAll(selected.map { FilterItem(it, true) })
                        addAll(others.map { FilterItem(it, false) })
                    }
                }
            sendToView(ShowCitiesAction(cities))
        }
    }

    fun loadCities() {
        // Only a resource followed by 500 ms of quiet gets through, and it is handled on the UI
        // scheduler, so the list and set change on the main thread.
        provider.manageDisposable(citiesRepository.fetchCities()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { resource ->
                    when {
                        resource.isLoading -> sendToView(ShowCitiesLoaderAction)
                        resource.isError -> {
                            if (resource.isNetworkError) sendToView(ShowInternetErrorAction)
                            else sendToView(ShowServerBusyErrorAction)
                        }
                        else -> {
                            // show cities
                            val cities = resource.data ?: listOf()
                            // filter() runs here to show the new cities at once, then again after
                            // the saved selection has replaced the current one.
                            loadedCities.clear()
                            loadedCities.addAll(cities)
                            filter()

                            // apply saved filters, or defaults
                            val savedCodes = when (useDefaultCities) {
                                // These six ids are the whole default selection.
                                true -> setOf("58", "189", "267", "298", "385", "509")
                                // Room refuses queries on the main thread, where this runs.
                                false -> runBlocking(Dispatchers.IO) { bookmarksRepository.getBookmarkIds() }
                            }
                            selectedCodes.clear()
                            selectedCodes.addAll(savedCodes)
                            filter()

                            // The ad is requested after every successful load while adShown is
                            // true.
                            if (!adShown) return@subscribe
                            sendToView(ShowFullScreenAdAction)
                        }
                    }
                },
                { sendToView(ShowServerBusyErrorCallback) }
            ))
    }

    /**
     * The view is told about saving first, then the outcome of the write picks the saved or the
     * error action.
     */
    fun saveSelectedCities() {
        sendToView(BookmarksLoadingAction)

        GlobalScope.launch {
            val result =
                bookmarksRepository.updateBookmarksData(selectedCodes.toList()).await()
            if (result.isSuccess) {
                sendToView(BookmarksSavedAction)
            } else {
                sendToView(BookmarksDataErrorAction)
            }
        }
    }

    fun updateQuery(query: String) {
        searchQuery = query
        filter()
    }

    /**
     * item.checked is the state the row was built with: a checked row is removed, and an unchecked
     * one is added unless 10 are already selected, in which case the limit action is sent and the
     * list is not rebuilt.
     */
    fun toggleCity(item: FilterItem) {
        if (item.checked) {
            selectedCodes -= item.city.cityId
        } else {
            if (selectedCodes.size >= 10) {
                sendToView(SelectionLimitAction)
                return
            } else {
                selectedCodes += item.city.cityId
            }
        }
        filter()
    }

    fun getSelectedCount() = selectedCodes.size

    /**
     * The only action that carries data; the others are stateless objects, each calling one view
     * method.
     */
    private class ShowCitiesAction(private val cities: List<FilterItem>) : ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showCities(cities)
    }

    private object ShowCitiesLoaderAction : ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showCitiesLoader()
    }

    private object ShowInternetErrorAction: ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showProgress()
    }

    private object ShowServerBusyErrorAction: ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showLoading()
    }

    private object ShowFullScreenAdAction: ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showFullScreenAd()
    }

    private object ShowServerBusyErrorCallback: ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showLoading()
    }

    private object BackButtonAction : ViewAction<FilterView> {
        override fun call(view: FilterView) = view.hideBackButton()
    }

    private object BookmarksSavedAction : ViewAction<FilterView> {
        override fun call(view: FilterView) = view.onBookmarksSaved()
    }

    private object BookmarksDataErrorAction : ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showSaveError()
    }

    private object BookmarksLoadingAction : ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showSaving()
    }

    private object SelectionLimitAction : ViewAction<FilterView> {
        override fun call(view: FilterView) = view.showSelectionLimit()
    }
}

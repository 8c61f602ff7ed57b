/*
 * Presenter that loads a list of cities and price data for selected cities, turning each
 * repository resource's loading, error or success state into a view call. Both fetch methods
 * follow the same pattern: debounce, switch to the UI scheduler, then branch on the resource.
 * Price results are copied into comparedCities and posted to comparedCitiesData, while city lists
 * are copied into cities and sent to the view. onCreate sets adsEnabled to false and watches ad
 * settings, setting adsShown once the stored visit count reaches the configured frequency.
 */
package caltatro.petroldiesel.fuelprice.screens.compare_cities

import android.util.Log
import androidx.lifecycle.MutableLiveData
import core.lce.SchedulerProvider
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import caltatro.petroldiesel.fuelprice.base.BasePresenter
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository as CitiesRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.CityInfo as CityListItem
import caltatro.petroldiesel.fuelprice.comparecities.CitiesView

class CompareCitiesPresenter(
    private val citiesRepository: CitiesRepository,
    private val fuelRepository: FuelPriceRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<CitiesView>() {

    /**
     * Reused buffer that is cleared and refilled on each successful fetchCities result, so the
     * view always receives the latest full list.
     */
    private val cities = ArrayList<CityListItem>()
    /**
     * Holds the latest price result and is refilled in place, so the same list instance is posted
     * each time.
     */
    private val comparedCities = ArrayList<City>()
    /**
     * Set to true only inside the onCreate subscriber and never reset to false here.
     */
    private var adsShown: Boolean = false
    val comparedCitiesData = MutableLiveData<List<City>>()
    val adsEnabled = MutableLiveData<Boolean>()

    fun getCitiesData(cities: List<String>) {
        // With RxJava's debounce, a resource passes only after 500 ms with no newer one, so a
        // loading state quickly followed by data may never reach the view.
        val disposable = citiesRepository.fetchPrices(cities)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { resource ->
                    when {
                        resource.isLoading -> sendToView(CitiesView::showCitiesLoader)
                        resource.isError -> {
                            // Network errors go to showProgress and all other errors go to
                            // showLoading.
                            if (resource.isNetworkError) {
                                sendToView(CitiesView::showProgress)
                            } else {
                                sendToView(CitiesView::showLoading)
                            }
                        }
                        else -> {
                            // A null data field becomes an empty list, which leaves comparedCities
                            // empty.
                            val data: List<City> = resource.data ?: emptyList()
                            comparedCities.clear()
                            comparedCities.addAll(data)
                            GlobalScope.launch {
                                // postValue hands the value over to the main thread, since this
                                // coroutine does not run on it.
                                comparedCitiesData.postValue(comparedCities)
                            }
                        }
                    }
                },
                {
                    // Stream-level failures end up in the same view call as non-network resource
                    // errors.
                    sendToView(CitiesView::showLoading)
                })
        // The subscription is handed to provider so its lifetime is managed outside this method.
        provider.manageDisposable(disposable)
    }

    fun loadData() {
        val disposable = citiesRepository.fetchCities()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { resource ->
                    when {
                        resource.isLoading -> sendToView(CitiesView::showCitiesLoader)
                        resource.isError -> {
                            if (resource.isNetworkError) {
                                sendToView(CitiesView::showProgress)
                            } else {
                                sendToView(CitiesView::showLoading)
                            }
                        }
                        else -> {
                            val data: List<CityListItem> = resource.data ?: emptyList()
                            cities.clear()
                            cities.addAll(data)
                            GlobalScope.launch {
                                sendToView({ view -> view.showCities(cities) })
                            }
                            if (adsShown) {
                            }

                        }
                    }
                },
                {
                    sendToView(CitiesView::showLoading)
                })
        provider.manageDisposable(disposable)
    }

    /**
     * Error handler for the ad-settings stream; it logs a fixed message and ignores the throwable,
     * so failures do not surface as unhandled RxJava errors.
     */
    object AdsErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Log.d("error:", "in getting ads")
        }
    }


    override fun onCreate() {
        super.onCreate()
        adsEnabled.value = false
        val disposable = fuelRepository.observeFullScreenAds()
            .subscribe({
                // The frequency must be non-null and parse as an Int, so "3" passes while "abc" or
                // null skips the check entirely.
                if (it?.selectCities?.frequency != null &&
                    it.selectCities!!.frequency!!.toIntOrNull() != null
                ) {
                    val freq = it.selectCities!!.frequency!!.toInt()
                    val visible = it.selectCities!!.isVisible
                    val visitsCount = fuelRepository.getSelectCityScreenVisits()
                    // With frequency "3" and visibility on, three or more visits set adsShown,
                    // while two visits leave it unchanged.
                    if (visible
                        && visitsCount >= freq
                    ) {
                        adsShown = true
                    }
                }
            }, AdsErrorLogger)
        provider.manageDisposable(disposable)
    }
}

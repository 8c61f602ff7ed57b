/*
 * Drives a fuel price trends screen: it keeps a history of per-date fuel items, turns one
 * company's prices into chart points, and sends view updates as ThirtyInch view actions. History
 * comes either from the constructor list or from loadFuelHistory. Both paths end in dataRelay,
 * whose subscriber rebuilds fuelItems and dates on the main thread and shows the trend.
 * updatePriceLists reads those two lists, so it yields nothing until a history value has been
 * handled. onCreate starts both the relay subscription and the ad check, and provider owns both
 * disposables.
 */
package caltatro.petroldiesel.fuelprice.screens.trends

import android.util.Log
import com.jakewharton.rxrelay2.BehaviorRelay
import com.github.mikephil.charting.data.Entry
import core.lce.Response
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import net.grandcentrix.thirtyinch.ViewAction
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.base.BasePresenter
import caltatro.petroldiesel.fuelprice.compare.ListItem
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.FuelData
import caltatro.petroldiesel.fuelprice.model.ScreenConfig

/**
 * The three entry and date relays are outputs only: updatePriceLists writes to them when asked to
 * show trends, and nothing here reads them.
 */
class FuelTrendsPresenter(
    fuelHistory: List<ListItem>,
    private val fuelRepository: FuelPriceRepository,
    private val cityId: String,
    private val petrolEntryListRelay: BehaviorRelay<List<Entry>>,
    private val dieselEntryListRelay: BehaviorRelay<List<Entry>>,
    private val dateListRelay: BehaviorRelay<List<String>>
) : BasePresenter<TrendsView>() {

    /**
     * Holds the latest history list; each value, the initial one included, replaces the contents
     * of fuelItems and dates.
     */
    private val dataRelay: BehaviorRelay<List<ListItem>>
    /**
     * Formatted dates, kept in the same order and length as fuelItems.
     */
    private val dates: ArrayList<String>
    /**
     * Per-date items in display order; updatePriceLists walks them in this order.
     */
    private val fuelItems: ArrayList<FuelDataByDateItem>
    /**
     * Data of the item that ShowHistoryAction shows; it is only ever overwritten, so an emission
     * without any FuelDataByDateItem keeps the earlier value, which is then sent again.
     */
    private var fuelEntries: List<FuelData>? = null

    /**
     * LATEST keeps only the newest list if the handler falls behind, so quick successive updates
     * can skip lists in between.
     */
    private fun subscribeToHistory(): Disposable =
        dataRelay.toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            // fuelItems and dates are filled on the main thread, where the company tabs read them
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HistoryHandler(), IgnoreErrorHandler)

    private inner class HistoryHandler : Consumer<List<ListItem>> {
        // Example: given [C, B, A], the loop adds C, B, A and leaves fuelEntries as A's data. The
        // reversal then puts both lists in A, B, C order. updatePriceLists sends its items
        // reversed, so this round trip restores the order it started from.
        override fun accept(fuelHistory: List<ListItem>) {
            this@FuelTrendsPresenter.fuelItems.clear()
            this@FuelTrendsPresenter.dates.clear()

            // Get all FuelDataByDateItem from list
            val fuelDataByDateItems = fuelHistory.filterIsInstance<FuelDataByDateItem>()

            fuelDataByDateItems.forEach {
                this@FuelTrendsPresenter.fuelItems.add(it);
                this@FuelTrendsPresenter.dates.add(it.data.dateFormatted);
                this@FuelTrendsPresenter.fuelEntries = it.data.data
            }

            this@FuelTrendsPresenter.fuelItems.reverse()
            this@FuelTrendsPresenter.dates.reverse()

            val localEntries = fuelEntries
            if (localEntries != null) {
                sendToView(ShowHistoryAction(localEntries))
            }
        }

        // Passes the shared dates list itself, so the view sees its contents as they are when the
        // action runs.
        private inner class ShowHistoryAction(val entries: List<FuelData>) : ViewAction<TrendsView> {
            override fun call(view: TrendsView) {
                view.showTrends(entries, dates)
            }
        }
    }

    /**
     * Builds chart points for one company from fuelItems. Each matching record adds its date to
     * dateLabels, and a price that parses as a float adds a point whose x is that label's index.
     * Example: D1 petrol "90.1", D2 petrol "n/a" and D3 petrol "91" give labels [D1, D2, D3] and
     * petrol points (0, 90.1) and (2, 91). With showTrends false, the points are discarded and the
     * items are sent back through dataRelay instead.
     */
    fun updatePriceLists(companyCode: String, showTrends: Boolean) {
        val petrolEntries = arrayListOf<Entry>()
        val dieselEntries = arrayListOf<Entry>()
        val petrolPriceList = arrayListOf<Float>()
        val dieselPriceList = arrayListOf<Float>()
        val petrolDateIndices = arrayListOf<Int>()
        val dieselDateIndices = arrayListOf<Int>()
        val dateLabels = arrayListOf<String>()

        try {
            val fuelDataList = fuelItems.map { item -> item.data }
            for (fuelByDate in fuelDataList) {
                for (fuelData in fuelByDate.data) {
                    if (fuelData.companyCode == companyCode) {
                        // A date is added for every matching entry, even when a price doesn't
                        // parse, so dateLabels can be longer than either price list.
                        dateLabels.add(fuelByDate.dateFormatted)
                        // Null or unparseable prices are skipped for that fuel only; the other
                        // fuel of the same record can still add a point.
                        fuelData.petrol?.let { petrol -> petrol.toFloatOrNull()?.let { petrolPriceList.add(it); petrolDateIndices.add(dateLabels.lastIndex) } }
                        fuelData.diesel?.let { diesel -> diesel.toFloatOrNull()?.let { dieselPriceList.add(it); dieselDateIndices.add(dateLabels.lastIndex) } }
                    }
                }
            }

            for ((currentIndex, item) in petrolPriceList.withIndex()) {
                // The x value is the position of the price's date in dateLabels, so a price stays over its
                // own date when an earlier one didn't parse.
                val chartEntry = Entry(petrolDateIndices[currentIndex].toFloat(), item)
                petrolEntries.add(chartEntry)
            }
            for ((currentIndex, item) in dieselPriceList.withIndex()) {
                val chartEntry = Entry(dieselDateIndices[currentIndex].toFloat(), item)
                dieselEntries.add(chartEntry)
            }

            if (!showTrends) {
                // Sends fresh item copies in reverse order. HistoryHandler reverses them again, so
                // fuelItems ends in the same order and the view is shown the first item's data.
                dataRelay.accept(fuelItems.map { item -> FuelDataByDateItem(item.data) }.reversed());
            } else {
                // ShowDatesAction gets the same list object that goes into dateListRelay.
                sendToView(ShowDatesAction(dateLabels))
                dateListRelay.accept(dateLabels)
                petrolEntryListRelay.accept(petrolEntries)
                dieselEntryListRelay.accept(dieselEntries)
            }

        } catch (e: Throwable) {
            // Any throwable ends the call here after printing; neither the relays nor the view
            // receive anything for this call.
            e.printStackTrace()
        }
    }

    private class ShowDatesAction(private val dates: ArrayList<String>) : ViewAction<TrendsView> {
        override fun call(view: TrendsView) {
            view.showDates(dates)
        }
    }

    /**
     * Fetches the city history between from and to. Every response status is handled on the main
     * thread, and provider manages the subscription.
     */
    fun loadFuelHistory(companyCode: String, from: Long, to: Long) {
        val d = fuelRepository.fetchCityHistory(cityId, from, to)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HistoryLoadHandler(companyCode, from, to), LoadErrorHandler(companyCode, from, to))
        provider.manageDisposable(d)
    }

    /**
     * Keeps companyCode, from and to so the error action can hand them to the view along with the
     * message.
     */
    private inner class HistoryLoadHandler(private val companyCode: String, private val from: Long, private val to: Long) : Consumer<Response<City>> {
        override fun accept(response: Response<City>) {
            when (response.status) {
                Response.LOADING -> sendToView(ShowLoadingAction())
                Response.SUCCESS -> {
                    sendToView(ShowSuccessAction())

                    val records = response.data?.history
                    if (records != null && records.isNotEmpty()) {
                        dates.clear()
                        fuelItems.clear()
                        // Records are stored reversed, so [r1, r2, r3] becomes fuelItems [r3, r2,
                        // r1]. After the relay round trip the order stays the same and r3's data
                        // is shown.
                        for (item in records.reversed()) {
                            fuelItems.add(FuelDataByDateItem(item))
                            dates.add(item.dateFormatted)
                        }

                        // Passing false routes the history through dataRelay instead of pushing
                        // chart points; dates and fuelItems are rebuilt there from the same items.
                        updatePriceLists(companyCode, false)
                    } else {
                        // A success with null data, null history or an empty history all end here,
                        // leaving the stored items untouched.
                        sendToView(ShowEmptyErrorAction())
                    }
                }
                Response.ERROR -> sendToView(ShowLoadErrorAction(response))
            }
        }

        private inner class ShowLoadingAction : ViewAction<TrendsView> {
            override fun call(view: TrendsView) {
                view.showRefreshProgress()
            }
        }

        private inner class ShowSuccessAction : ViewAction<TrendsView> {
            override fun call(view: TrendsView) {
                view.hideRefreshProgress()
            }
        }

        private inner class ShowEmptyErrorAction : ViewAction<TrendsView> {
            override fun call(view: TrendsView) {
                view.showNoHistory()
            }
        }

        private inner class ShowLoadErrorAction(private val response: Response<City>) : ViewAction<TrendsView> {
            override fun call(view: TrendsView) {
                view.hideRefreshProgress()
                view.showLoadError(
                    if (response.isNetworkError) R.string.err_no_internet else R.string.err_loading_data,
                    companyCode,
                    from,
                    to
                )
                // For a network error the full progress indicator stays visible; only other errors
                // hide it.
                if (!response.isNetworkError) {
                    view.hideProgress()
                }
            }
        }
    }

    /**
     * Handles errors from the fetch stream itself, as opposed to ERROR responses. It always uses
     * the generic message and never calls hideProgress.
     */
    private inner class LoadErrorHandler(
        private val companyCode: String,
        private val from: Long,
        private val to: Long
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            sendToView(ShowLoadErrorAction())
        }

        private inner class ShowLoadErrorAction : ViewAction<TrendsView> {
            override fun call(view: TrendsView) {
                view.hideRefreshProgress()
                view.showLoadError(R.string.err_loading_data, companyCode, from, to)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Shows the full-screen ad when the trends screen config is visible and the stored visit
        // count has reached its frequency. Example: frequency "3" shows it at 3 or more visits but
        // not at 2. A non-numeric frequency, or a null config or setting, shows nothing.
        val d = fuelRepository.observeFullScreenAds().subscribe(object : Consumer<ScreenConfig?> {
            override fun accept(cfg: ScreenConfig?) {
                if (cfg != null) {
                    val settings = cfg.trendsScreen
                    if (settings != null) {
                        val countToShow = settings.frequency.toIntOrNull()

                        if (countToShow != null) {
                            val count = fuelRepository.getTrendsScreenVisits()
                            if (settings.isVisible && count >= countToShow) {
                                sendToView(ThresholdReachedAction)
                            }
                        }
                    }
                }
            }
        }, LogErrorHandler)

        provider.manageDisposable(d)
        // BehaviorRelay replays its current value on subscribe, so the constructor's history is
        // handled right away.
        provider.manageDisposable(subscribeToHistory())
    }

    private object ThresholdReachedAction : ViewAction<TrendsView> {
        override fun call(view: TrendsView) {
            view.showFullScreenAd()
        }
    }

    /**
     * Ad config errors are only logged, and the screen carries on without the ad.
     */
    private object LogErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.d("error:", "in getting ads")
        }
    }

    /**
     * Errors reaching the history subscription are dropped without logging.
     */
    private object IgnoreErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }

    /**
     * The history fields have no initializer, so they are assigned here.
     */
    init {
        fuelItems = arrayListOf()
        dates = arrayListOf()

        // Seeded with the constructor list so the first subscriber receives it immediately.
        dataRelay = BehaviorRelay.createDefault(fuelHistory)
    }
}

/*
 * Tests FuelTrendsPresenter wired to three BehaviorRelays that two ChartTab presenters read, as
 * the trends screen wires them. loadFuelHistory fetches one company's history for a date range and
 * reports to TrendsScreen. TrendsScreen records every view call in order and keeps the companies,
 * dates and retry arguments it was given. updatePriceLists then pushes dates and entries into the
 * relays, and each ChartTab's TrendsPresenter passes them to showData. Results arrive on the main
 * looper, so every step is followed by awaitMain on the state it should produce. The order is
 * open, then loadFuelHistory, then updatePriceLists.
 */
package caltatro.petroldiesel.fuelprice.screens.trends

import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.model.FuelData
import caltatro.petroldiesel.fuelprice.screens.RecordingViewActions
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.screens.dayFormatted
import caltatro.petroldiesel.fuelprice.screens.dayStart
import caltatro.petroldiesel.fuelprice.screens.fuelRepository2
import caltatro.petroldiesel.fuelprice.screens.trends.chart.TrendsPresenter
import caltatro.petroldiesel.fuelprice.screens.trends.chart.TrendsPresenterView
import caltatro.petroldiesel.fuelprice.screens.unreachableUrl
import com.github.mikephil.charting.data.Entry
import com.jakewharton.rxrelay2.BehaviorRelay
import core.lce.AppSchedulerProvider
import io.reactivex.BackpressureStrategy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The trends screen's presenters wired as TrendsActivity wires them (FuelTrendsPresenter feeding
 * the relays each chart tab's TrendsPresenter reads), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TrendsPresentersTest {
    /**
     * The relays start with empty lists, so each chart presenter gets a first value at once. That
     * is why the tests wait for non-empty prices. The dates relay is shared by both tabs.
     */
    private val petrol = BehaviorRelay.createDefault<List<Entry>>(ArrayList())
    private val diesel = BehaviorRelay.createDefault<List<Entry>>(ArrayList())
    private val dates = BehaviorRelay.createDefault<List<String>>(ArrayList())

    @Test
    fun seriesOfOneCompanysFuelOverADateRange() {
        val screen = TrendsScreen()
        val presenter = open(fuelRepository2(), "58", screen)
        val petrolTab = ChartTab(dates, petrol)
        val dieselTab = ChartTab(dates, diesel)

        // dayStart(-7) and dayStart(-1) bound a range of seven days, from a week ago to yesterday.
        presenter.loadFuelHistory("IOC", dayStart(-7), dayStart(-1)) // the range picked in the dialog
        awaitMain { screen.companies.isNotEmpty() }
        // screen.companies[0] is "IOC" here, the first of the three companies the server returns.
        presenter.updatePriceLists(screen.companies[0], true) // as the screen does for the first company tab
        awaitMain { petrolTab.prices.isNotEmpty() && dieselTab.prices.isNotEmpty() }

        // the refresh spinner on while loading and off after; the company tabs; the range for the picker
        assertEquals(listOf("showRefreshProgress", "hideRefreshProgress", "showTrends", "showDates"), screen.calls)
        assertEquals(listOf("IOC", "HPCL", "BPCL"), screen.companies)
        // The range -7..-1 gives seven labels, the week-ago day first.
        val days = (-7L..-1L).map { dayFormatted(it) } // oldest first
        assertEquals(days, screen.dates)
        assertEquals(days, petrolTab.dates)
        // An entry's x is the index of its date in the dates list, so seven priced days give the x
        // values 0 through 6.
        assertEquals((0..6).map { it.toFloat() }, petrolTab.entries.map { it.x })
        assertEquals(listOf(94.72f, 94.77f, 94.77f, 94.77f, 94.77f, 94.65f, 94.65f), petrolTab.prices)
        assertEquals(days, dieselTab.dates)
        assertEquals(listOf(87.62f, 87.67f, 87.67f, 87.67f, 87.67f, 87.55f, 87.55f), dieselTab.prices)
        // x-axis labels: an entry's index as a short date, nothing past the last
        val shortDate = DateTimeFormatter.ofPattern("MMM-dd", Locale.ENGLISH)
        assertEquals(shortDate.format(LocalDate.now().minusDays(7)), petrolTab.presenter.formatDate(0))
        assertEquals(shortDate.format(LocalDate.now().minusDays(1)), petrolTab.presenter.formatDate(6))
        // Index 7 is one past the last of the seven dates, so formatDate returns an empty string.
        assertEquals("", petrolTab.presenter.formatDate(7))
    }

    @Test
    fun aDayWithNoPriceLeavesAGapAtItsDateAndTheLaterPricesStayOverTheirOwnDates() {
        val screen = TrendsScreen()
        val presenter = open(fuelRepository2(), "267", screen) // Kolkata: BPCL's petrol is N/A until day -3
        val petrolTab = ChartTab(dates, petrol)

        presenter.loadFuelHistory("BPCL", dayStart(-7), dayStart(-1))
        awaitMain { screen.companies.isNotEmpty() }
        presenter.updatePriceLists("BPCL", true)
        awaitMain { petrolTab.prices.isNotEmpty() }

        assertEquals((-7L..-1L).map { dayFormatted(it) }, petrolTab.dates)
        // Days -7 to -4 have no price and get no entry, but each later entry keeps the index of
        // its own date. Day -3 is index 4 of the seven dates, so the x values start at 4.
        assertEquals(listOf(4f, 5f, 6f), petrolTab.entries.map { it.x }) // days -3, -2, -1
        assertEquals(listOf(104.00f, 104.00f, 104.00f), petrolTab.prices)
    }

    @Test
    fun aFailedLoadOffersToRetryTheSameRangeWithItsReason() {
        val from = dayStart(-7)
        val to = dayStart(-1)

        // the server has no such city: it answers with an error
        val serverError = TrendsScreen()
        open(fuelRepository2(), "999", serverError).loadFuelHistory("IOC", from, to)
        awaitMain { serverError.retry != null }
        // The retry carries the same company and range as the failed request, so repeating it asks
        // for the same data.
        assertEquals(listOf(R.string.err_loading_data, "IOC", from, to), serverError.retry)
        // After a server error the presenter also calls hideProgress after showLoadError. The
        // offline case below ends at showLoadError.
        assertEquals(listOf("showRefreshProgress", "hideRefreshProgress", "showLoadError", "hideProgress"), serverError.calls)

        // no connection
        val offline = TrendsScreen()
        open(fuelRepository2(unreachableUrl()), "58", offline).loadFuelHistory("IOC", from, to)
        awaitMain { offline.retry != null }
        assertEquals(listOf(R.string.err_no_internet, "IOC", from, to), offline.retry)
        assertEquals(listOf("showRefreshProgress", "hideRefreshProgress", "showLoadError"), offline.calls)
    }

    @Test
    fun theFullScreenAdComesOnceTrendsVisitsReachTheAdSettingsFrequency() {
        val repository = fuelRepository2()
        // The test blocks until the ad settings have arrived, so the visit counts set next are
        // judged against them. blockingFirst throws if nothing arrives within 10 seconds.
        repository.observeFullScreenAds().timeout(10, TimeUnit.SECONDS).blockingFirst() // trends_screen: every 3 visits

        // With the frequency at 3, a count of 2 leads to no ad and a count of 3 leads to
        // showFullScreenAd. Both happen on create and attach alone, with no load call.
        repository.setTrendsScreenVisits(2)
        val twoVisits = TrendsScreen()
        open(repository, "58", twoVisits)
        repository.setTrendsScreenVisits(3)
        val threeVisits = TrendsScreen()
        open(repository, "58", threeVisits)

        // The empty list also shows that opening the presenter makes no progress calls before a
        // load.
        assertEquals(emptyList<String>(), twoVisits.calls)
        assertEquals(listOf("showFullScreenAd"), threeVisits.calls)
    }

    /** The presenter as TrendsActivity makes it (with no history handed over), created and attached. */
    private fun open(repository: FuelPriceRepository, cityId: String, screen: TrendsScreen) =
        FuelTrendsPresenter(emptyList(), repository, cityId, petrol, diesel, dates).apply {
            create()
            attachView(screen)
        }

    /**
     * Each overridden method records its name through RecordingViewActions.record, which gives the
     * call order the tests compare. The last arguments are kept for assertions.
     */
    private class TrendsScreen : RecordingViewActions(), TrendsView {
        var companies = emptyList<String>()
        var dates = emptyList<String>()
        /**
         * retry stays null until showLoadError is called, which is the condition the failure test
         * polls for.
         */
        var retry: List<Any>? = null

        override fun showTrends(fuelData: List<FuelData>, dates: ArrayList<String>) {
            record("showTrends")
            companies = fuelData.map { it.companyCode }
        }

        override fun showDates(dates: ArrayList<String>) {
            record("showDates")
            this.dates = dates.toList()
        }

        override fun showLoadError(message: Int, companyCode: String, from: Long, to: Long) {
            record("showLoadError")
            retry = listOf(message, companyCode, from, to)
        }

        override fun hideRefreshProgress() = record("hideRefreshProgress")
        override fun showRefreshProgress() = record("showRefreshProgress")
        override fun showFullScreenAd() = record("showFullScreenAd")
        override fun showNoHistory() = record("showNoHistory")
    }

    /** A chart tab (TrendsChartFragment's presenter) on the dates and one fuel's entries. */
    private class ChartTab(dates: BehaviorRelay<List<String>>, entries: BehaviorRelay<List<Entry>>) : TrendsPresenterView {
        /**
         * BackpressureStrategy.LATEST keeps only the newest list when the chart presenter falls
         * behind the relay.
         */
        val presenter = TrendsPresenter(
            dates.toFlowable(BackpressureStrategy.LATEST), entries.toFlowable(BackpressureStrategy.LATEST),
            AppSchedulerProvider
        )
        var entries = emptyList<Entry>()
        var dates = emptyList<String>()
        /**
         * Prices are the entries' y values, read fresh each time from the last showData.
         */
        val prices get() = entries.map { it.y }

        /**
         * Attaching in init means the BehaviorRelays replay their current lists to this tab right
         * away, so the first showData carries the initial empty lists.
         */
        init {
            presenter.create()
            presenter.attachView(this)
        }

        override fun showData(entries: List<Entry>, dates: List<String>) {
            // Both lists are copied, so later changes to the lists passed in do not alter what the
            // test asserts.
            this.entries = entries.toList()
            this.dates = dates.toList()
        }
    }
}

/*
 * Wires the history screen's presenter, and one page presenter per city, by hand over
 * FuelPriceRepository instances. These point at the local fuel server, at an unreachable port or
 * at a server that answers 503. Each view is a RecordingViewActions subclass, so the tests assert
 * on the ordered names of the calls the presenters made. The presenters load in the background, so
 * each test waits on the main looper with awaitMain until the final calls appear, then checks the
 * tail of each call list.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal

import caltatro.petroldiesel.fuelprice.compare.ListItem
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.screens.RecordingViewActions
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.screens.busyServerUrl
import caltatro.petroldiesel.fuelprice.screens.carousal.item.CarouselPresenter
import caltatro.petroldiesel.fuelprice.screens.carousal.item.CarouselView
import caltatro.petroldiesel.fuelprice.screens.dayFormatted
import caltatro.petroldiesel.fuelprice.screens.fuelRepository2
import caltatro.petroldiesel.fuelprice.screens.unreachableUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The history screen's presenters wired as CarousalActivity and its pages wire them: the screen's
 * presenter loads the cities' recent prices, each page's presenter shows its city's days.
 */
@RunWith(RobolectricTestRunner::class)
class CarousalPresentersTest {

    @Test
    fun recentPricesOfTheBookmarkedCitiesPageByPage() {
        val repository = fuelRepository2()
        repository.observeFullScreenAds().timeout(10, TimeUnit.SECONDS).blockingFirst() // history_screen: every 3 visits
        // With the ad settings loaded first, a stored count of 3 makes this screen visit end in
        // showFullScreenAd, which the assertions expect.
        repository.setHistoryScreenVisits(3)
        val delhi = city("58")
        val unknown = city("999") // bookmarked once, no longer on the server

        val delhiPage = page(repository, delhi)
        val unknownPage = page(repository, unknown)
        val screen = CarousalScreen()
        CarousalPresenter(repository, listOf(delhi, unknown)).apply {
            create()
            attachView(screen)
        }
        // Waits for all three views, since the screen and both pages load independently.
        awaitMain { "showFullScreenAd" in screen.calls && "showCities" in delhiPage.calls && "showEmpty" in unknownPage.calls }

        assertEquals(listOf("showDataViews", "showFullScreenAd"), screen.calls.takeLast(2))
        assertEquals("hideKeyboard", delhiPage.calls.first()) // the page's progress bar while loading
        assertEquals(listOf("hideLoading", "showCities"), delhiPage.calls.takeLast(2))
        val days = delhiPage.history.map { it as FuelDataByDateItem }
        // 0 downTo -6 gives seven days, from today back to six days ago, so the page must list a
        // full week.
        assertEquals((0L downTo -6L).map { dayFormatted(it) }, days.map { it.data.dateFormatted }) // newest first
        // Only the first two days get relative labels; the third falls back to the formatted date.
        assertEquals(listOf("Today", "Yesterday", dayFormatted(-2)), days.take(3).map { it.label })
        assertEquals("94.65", days[0].data.data.first { it.companyCode == "IOC" }.petrol)
        assertEquals(listOf("hideLoading", "showEmpty"), unknownPage.calls.takeLast(2))
    }

    @Test
    fun aFailedLoadShowsWhyOnTheScreenAndAnErrorOnEachPage() {
        // no connection: the screen's no-internet state, the pages' error view
        val offline = fuelRepository2(unreachableUrl())
        val offlinePage = page(offline, city("58"))
        val offlineScreen = screen(offline)
        awaitMain { "showErrorView" in offlinePage.calls }
        // For the screen, showProgress is the call that marks the no-internet state.
        assertEquals("showProgress", offlineScreen.calls.last())
        assertEquals(listOf("hideLoading", "showErrorView"), offlinePage.calls.takeLast(2))

        // the server is busy: the screen's server-error state, which the pages call up too
        val failing = fuelRepository2(busyServerUrl())
        val failingPage = page(failing, city("58"))
        val failingScreen = screen(failing)
        awaitMain { "showErrorView" in failingPage.calls }
        assertEquals("showLoading", failingScreen.calls.last())
        assertEquals(listOf("showLoading", "hideLoading", "showErrorView"), failingPage.calls.takeLast(3))
        // Tells the two failures apart on the pages: only the busy server makes a page call
        // showLoading before its error view.
        assertFalse("showLoading" in offlinePage.calls)
    }

    private fun city(id: String) = City().apply { cityId = id }

    /**
     * Builds a screen presenter for city "58" alone, created and attached before the caller waits
     * on it.
     */
    private fun screen(repository: FuelPriceRepository) = CarousalScreen().also {
        CarousalPresenter(repository, listOf(city("58"))).apply {
            create()
            attachView(it)
        }
    }

    /**
     * create() runs before attachView(), the same order the screen presenter gets; the returned
     * page goes on recording whatever the presenter reports to it.
     */
    private fun page(repository: FuelPriceRepository, city: City) = CityPage().also {
        CarouselPresenter(repository, city).apply {
            create()
            attachView(it)
        }
    }

    private class CarousalScreen : RecordingViewActions(), CarousalView {
        override fun showDataViews() = record("showDataViews")
        override fun showFullScreenAd() = record("showFullScreenAd")
    }

    private class CityPage : RecordingViewActions(), CarouselView {
        /**
         * Holds the last list passed to showCities, so the test can read the days shown.
         */
        var history = emptyList<ListItem>()

        override fun showCities(cities: List<ListItem>) {
            record("showCities")
            history = cities
        }

        override fun showEmpty() = record("showEmpty")
        override fun showErrorView() = record("showErrorView")
    }
}

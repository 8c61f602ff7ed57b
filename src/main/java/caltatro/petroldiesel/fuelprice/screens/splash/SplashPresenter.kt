/*
 * Decides which screen follows the splash. onCreate first seeds stored defaults synchronously,
 * then on a GlobalScope coroutine picks the dashboard or the filter screen from the first-launch
 * flag, the saved bookmarks and the selected cities. launchScreen waits the configured timeout
 * before calling the chosen SplashView method through sendToView.
 */
package caltatro.petroldiesel.fuelprice.screens.splash

import android.util.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import caltatro.petroldiesel.fuelprice.AppConfig
import caltatro.petroldiesel.fuelprice.base.BasePresenter
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import java.util.Calendar
import kotlin.reflect.KFunction

class SplashPresenter(
    private val fuelRepository: FuelPriceRepository,
    private val bookmarksRepository: BookmarksRepository
) : BasePresenter<SplashView>() {

    override fun onCreate() {
        super.onCreate()

        val dateFormatDashed = AppConfig.INSTANCE.getDateFormatDashed()
        val formattedDate = dateFormatDashed.format(Calendar.getInstance().time)
        val savedInstalledDate = fuelRepository.getInstalledDate()
        val rewardEarnedDate = fuelRepository.getRewardEarnedDate()
        Log.d("savedInstalledDate", savedInstalledDate)
        // An empty string marks a value never stored, so each date gets today's date in the dashed
        // format only once, and later runs keep the saved value.
        if (rewardEarnedDate == "") {
            fuelRepository.setRewardEarnedDate(formattedDate)
        }
        if (savedInstalledDate == "") {
            fuelRepository.setInstalledDate(formattedDate)
            Log.d("installedDate", formattedDate)
        }
        val adsPriorities = fuelRepository.getInAdsPriorities()
        // First-time ad defaults are stored as strings: priority "-1" and in-house ad visibility
        // "false".
        if(adsPriorities == "") {
            fuelRepository.setInAdsPriorities("-1")
            fuelRepository.setInHouseAdVisibility("false")
        }

        GlobalScope.launch {
            val firstLaunch =
                fuelRepository.isFirstLaunch()
            Log.d("SplashPresenter", "firstLaunch = $firstLaunch")
            // A returning user with at least one bookmark goes straight to the dashboard;
            // otherwise, including on first launch, the choice falls to the selected cities.
            if (!firstLaunch) {
                val bookmarkNames = bookmarksRepository.getBookmarkIds()
                if (!bookmarkNames.isNullOrEmpty()) {
                    launchScreen(SplashView::startDashboardActivity)
                    return@launch
                }
            }
            val selectedCitiesIds = fuelRepository.getSelectedCities()?.toList()
            Log.d("SplashPresenter", "selectedCitiesIds = $selectedCitiesIds")
            // No saved selection leads to the filter screen; a non-null list, even an empty one,
            // resets home-screen visits to 0, refreshes bookmark data for those ids and opens the
            // dashboard.
            if (selectedCitiesIds == null) {
                launchScreen(SplashView::startFilterActivity)
            } else {
                fuelRepository.setHomeScreenVisits(0)
                bookmarksRepository.updateBookmarksDataSilently(selectedCitiesIds)
                launchScreen(SplashView::startDashboardActivity)
            }
        }
    }

    private suspend fun launchScreen(navigate: KFunction<Unit>) {
        // The delay keeps the splash visible for AppConfig's timeout before navigating.
        delay(AppConfig.INSTANCE.getTimeoutMs())
        // An unbound reference such as SplashView::startDashboardActivity takes the view as its
        // only argument, which is why the cast to (SplashView) -> Unit succeeds.
        sendToView(navigate as (SplashView) -> Unit)
    }
}

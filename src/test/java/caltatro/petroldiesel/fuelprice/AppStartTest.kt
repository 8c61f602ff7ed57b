/*
 * Drives the app from its launcher intent under Robolectric and checks where a first-time and a
 * returning user land. The first test follows the splash into the city selection and compares its
 * rows with the server's twelve cities in order. The second completes a first run, which saves
 * bookmarks, then launches again and expects the drawer screen holding the dashboard.
 */
package caltatro.petroldiesel.fuelprice

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import caltatro.petroldiesel.fuelprice.dashboard.DashboardFragment
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity
import caltatro.petroldiesel.fuelprice.screens.filter.FilterAdapter
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity
import caltatro.petroldiesel.fuelprice.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start, with App as the application and the stand-in server as the backend. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Runs before each test so that the cities and prices asserted below come from fuelServer's
     * data.
     */
    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun firstLaunchShowsTheSplashThenTheCitySelectionOfTheServersCities() {
        val splash = launch(launcherIntent())
        assertTrue(splash is SplashActivity)
        assertTrue(texts(splash.window.decorView).contains(splash.getString(R.string.app_name)))

        val filter = launch(nextStarted(splash))
        assertTrue(filter is FilterActivity)
        val adapter = filter.findViewById<RecyclerView>(R.id.recyclerView).adapter as FilterAdapter
        // The rows arrive asynchronously from the server, so the test waits for all 12 before
        // comparing names and order.
        awaitMain { adapter.currentList.size == 12 }
        assertEquals(
            listOf("New Delhi", "Mumbai", "Kolkata", "Chennai", "Bengaluru", "Hyderabad", "Pune", "Jaipur", "Lucknow", "Ahmedabad", "Bhopal", "Patna"),
            adapter.currentList.map { it.city.cityName }
        )
    }

    @Test
    fun aReturningUserWithBookmarksLandsOnTheDashboard() {
        assertTrue(firstRunToDrawer() is DrawerMenuActivity)

        // Because the first run saved bookmarks, the splash now starts the drawer screen and skips
        // the city selection.
        val again = launch(launcherIntent())
        val drawer = launch(nextStarted(again)) as AppCompatActivity
        assertTrue(drawer is DrawerMenuActivity)
        assertTrue(drawer.supportFragmentManager.findFragmentById(R.id.frame) is DashboardFragment)
        // The first bookmarked city's card, with today's Indian Oil prices (see prices.txt).
        awaitMain { texts(drawer.window.decorView).containsAll(listOf("New Delhi", "94.65", "87.55")) }
    }
}

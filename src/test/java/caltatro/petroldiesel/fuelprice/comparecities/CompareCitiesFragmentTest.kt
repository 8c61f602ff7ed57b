package caltatro.petroldiesel.fuelprice.comparecities

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.ViewIds
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.tapPopupItem
import caltatro.petroldiesel.fuelprice.texts
import com.google.android.material.navigation.NavigationView
import fuelserver.FuelServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

/** Comparing two cities from the app's start: drawer menu -> compare cities. */
@RunWith(RobolectricTestRunner::class)
class CompareCitiesFragmentTest {

    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun comparesTheFirstTwoBookmarksThenAPickedCityAndRemembersThePair() {
        val drawer = firstRunToDrawer()
        openCompareCities(drawer)
        // The first two bookmarks, compared at once (Indian Oil petrol: Mumbai 8.85 dearer).
        awaitMain { texts(drawer.window.decorView).containsAll(listOf("\u20b994.65", " - 8.85", "\u20b9103.50")) }
        val (city1, city2) = fields(drawer)
        assertEquals(listOf("New Delhi", "Mumbai"), listOf(city1.text.toString(), city2.text.toString()))

        drawer.findViewById<View>(R.id.iv_et2_cancel).performClick()
        city2.requestFocus()
        city2.setText("karn") // a state's name: Bengaluru, Karnataka
        awaitMain { city2.adapter.count == 1 }
        city2.showDropDown() // as the field does on its own in a window with focus (the host gives none)
        tapPopupItem("Bengaluru")

        // Indian Oil: petrol 94.65 against 102.04, diesel 87.55 against 87.98.
        awaitMain { texts(drawer.window.decorView).containsAll(listOf("\u20b9102.04", " - 7.39", "\u20b987.98", " - 0.43")) }
        // The next time: a new screen, with the pair picked last.
        openCompareCities(drawer)
        awaitMain { fields(drawer).second.let { it !== city2 && it?.text?.isNotEmpty() == true } }
        val (again1, again2) = fields(drawer)
        assertEquals(listOf("New Delhi", "Bengaluru"), listOf(again1.text.toString(), again2.text.toString()))
    }

    @Test
    fun aPairWithNoCompanyInCommonShowsDataNotFound() {
        // Mumbai's stations, all under one company that New Delhi lacks.
        val data = Files.createTempFile("prices", ".txt")
        Files.write(data, Files.readAllLines(FuelServer.DEFAULT_DATA).map { it.replace(Regex("^price;189;\\w+;"), "price;189;HPCL;") }
            .filter { !it.startsWith("price;58;HPCL") })
        val server = FuelServer.start(data)
        try {
            server.pointAppHere()
            val drawer = firstRunToDrawer()
            openCompareCities(drawer)
            awaitMain { drawer.findViewById<View>(R.id.tv_data_not_found)?.isShown == true }
            assertTrue(!drawer.findViewById<View>(R.id.ll_datafound).isShown)
        } finally {
            server.stop()
        }
    }

    private fun openCompareCities(drawer: AppCompatActivity) {
        drawer.findViewById<View>(ViewIds.iv_drawer).performClick()
        drawer.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(R.id.nav_comp_cities, 0)
    }

    private fun fields(drawer: AppCompatActivity) =
        Pair(drawer.findViewById<AutoCompleteTextView>(R.id.acTvCity1), drawer.findViewById<AutoCompleteTextView>(R.id.acTvCity2))
}

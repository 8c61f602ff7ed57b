package caltatro.petroldiesel.fuelprice.comparecities

import android.preference.PreferenceManager
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.ViewIds
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.compare.Callback
import caltatro.petroldiesel.fuelprice.compare.CompareAdapter
import caltatro.petroldiesel.fuelprice.compare.FuelType
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.tapPopupItem
import caltatro.petroldiesel.fuelprice.texts
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import fuelserver.FuelServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    @Test
    fun theComparisonShowsAgainWhenTheScreensViewIsMadeAgain() {
        val drawer = firstRunToDrawer()
        openCompareCities(drawer)
        awaitMain { texts(drawer.window.decorView).contains("\u20b9103.50") }
        // As when the screen comes back from the back stack: its view is destroyed and made again.
        val screen = drawer.supportFragmentManager.findFragmentById(R.id.frame)!!
        drawer.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        drawer.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        awaitMain { texts(drawer.window.decorView).containsAll(listOf("\u20b994.65", " - 8.85", "\u20b9103.50")) }
    }

    @Test
    fun rowsFollowTheFirstCitysLatestPricesAndAReusedRowShowsItsDifference() {
        fun city(history: String) = Gson().fromJson("{\"history\":[$history]}", City::class.java)
        fun day(vararg stations: String) = "{\"data\":[" + stations.joinToString(",") {
            val (code, petrol) = it.split(' ')
            "{\"company\":\"$code\",\"company_code\":\"$code\",\"petrol\":\"$petrol\",\"diesel\":\"90\"}"
        } + "]}"
        // The first city's first entry has one station, its latest two.
        val city1 = city(day("IOC 99") + "," + day("IOC 100", "HPCL 90"))
        val city2 = city(day("IOC 95", "HPCL 95"))
        val app = RuntimeEnvironment.getApplication()
        val themes = ThemeManager(SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)))
        val adapter = CompareAdapter(FuelType.PETROL, city1, city2, app, object : Callback { override fun run() {} }, themes)
        val holder = adapter.onCreateViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 0)
        adapter.onBindViewHolder(holder, 0) // IOC: the first city dearer, its difference beside the second's price
        assertEquals(View.INVISIBLE, holder.tv_av_price1.visibility)
        adapter.onBindViewHolder(holder, 1) // the same holder reused for HPCL: the second city dearer
        assertEquals("\u20b990.00", holder.tv_price1.text.toString())
        assertEquals(" - 5.00", holder.tv_av_price1.text.toString())
        assertEquals(View.VISIBLE, holder.tv_av_price1.visibility)
    }

    private fun openCompareCities(drawer: AppCompatActivity) {
        drawer.findViewById<View>(ViewIds.iv_drawer).performClick()
        drawer.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(R.id.nav_comp_cities, 0)
    }

    private fun fields(drawer: AppCompatActivity) =
        Pair(drawer.findViewById<AutoCompleteTextView>(R.id.acTvCity1), drawer.findViewById<AutoCompleteTextView>(R.id.acTvCity2))
}

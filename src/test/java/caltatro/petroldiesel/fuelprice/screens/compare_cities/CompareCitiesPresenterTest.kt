/*
 * Builds CompareCitiesPresenter on a FuelRepository and a FuelPriceRepository that share one
 * Retrofit, runs it against the local fuel server, and records what it shows in RecordingView. One
 * test loads the city list, compares New Delhi with Bengaluru, then binds CompareAdapter rows for
 * petrol and diesel to check the printed prices and differences. The other test points Retrofit at
 * a local port that does not answer and expects the no-internet state with no result. Loads happen
 * off the main thread, so each step waits with awaitMain.
 */
package caltatro.petroldiesel.fuelprice.screens.compare_cities

import caltatro.petroldiesel.fuelprice.awaitMain
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import caltatro.petroldiesel.fuelprice.NativeData
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.compare.Callback
import caltatro.petroldiesel.fuelprice.compare.CompareAdapter
import caltatro.petroldiesel.fuelprice.compare.FuelType
import caltatro.petroldiesel.fuelprice.comparecities.CitiesView
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptorProvider
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.RepositoriesTest
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.di.InHouseAdApiFactory
import caltatro.petroldiesel.fuelprice.di.NetworkModule
import caltatro.petroldiesel.fuelprice.di.crypto.AesStringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.CityInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import core.lce.AppSchedulerProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** Comparing two cities: the presenter on the repositories against the stand-in server, and the rows of its result. */
@RunWith(RobolectricTestRunner::class)
class CompareCitiesPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var retrofit: Retrofit
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty view.
     */
    private val view = RecordingView()

    @Before
    fun setUp() {
        RepositoriesTest.server
        System.loadLibrary("native-lib")
        val client = NetworkModule.provideOkHttpClient(HeaderInterceptorProvider.getInstance().get())
        // This is the base Retrofit for the app's configured URL; the failure test derives a copy
        // from it with another base URL.
        retrofit = NetworkModule.provideRetrofit(client, Gson())
    }

    @Test
    fun comparesTheTwoChosenCities() {
        val presenter = presenterOn(retrofit)
        presenter.create()
        presenter.attachView(view)

        // loadData() fills the city list through showCities, which is awaited before the
        // comparison is requested.
        presenter.loadData()
        awaitMain { view.cities != null }
        presenter.getCitiesData(listOf("58", "385"))
        // The comparison arrives in comparedCitiesData, not through the view.
        awaitMain { presenter.comparedCitiesData.value != null }

        assertEquals("New Delhi", view.cities!!.first { it.cityId == "58" }.cityName)
        assertEquals(listOf<String>(), view.errors)
        // The result lists the cities in the order the ids were given, "58" then "385".
        val (delhi, bengaluru) = presenter.comparedCitiesData.value!!
        assertEquals(listOf("New Delhi", "Bengaluru"), listOf(delhi.cityName, bengaluru.cityName))
        // The screen's rows, station by station (Indian Oil, Hindustan Petroleum, Bharat Petroleum).
        val petrol = rows(FuelType.PETROL, delhi, bengaluru)
        // The first row is Indian Oil: 94.65 - 102.04 = -7.39, printed with the rupee sign, and
        // the difference is shown as " - 7.39".
        assertEquals(listOf("\u20b994.65", "\u20b9102.04", " - 7.39"), petrol[0].texts(R.id.tv_price1, R.id.tv_price2, R.id.tv_av_price1))
        val diesel = rows(FuelType.DIESEL, delhi, bengaluru)
        // 87.55 - 87.98 = -0.43.
        assertEquals(listOf("\u20b987.55", "\u20b987.98", " - 0.43"), diesel[0].texts(R.id.tv_price1, R.id.tv_price2, R.id.tv_av_price1))
        assertEquals(View.GONE, diesel[2].visibility) // Bengaluru's Bharat Petroleum diesel: N/A
    }

    @Test
    fun anUnreachableServerIsShownAsNoInternet() {
        // A base URL on this machine where the test expects the connection to fail, so the
        // presenter reports no internet.
        val presenter = presenterOn(retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build())
        presenter.create()
        presenter.attachView(view)

        presenter.getCitiesData(listOf("58", "385"))
        awaitMain { view.errors.isNotEmpty() }

        assertEquals(listOf("no internet"), view.errors)
        // A failed load leaves comparedCitiesData unset.
        assertEquals(null, presenter.comparedCitiesData.value)
    }

    /**
     * Builds every row the adapter would show. A detached RecyclerView supplies the parent and
     * layout manager, and each position gets a fresh view holder, created with view type 0 and
     * then bound. Fresco is initialized only if no earlier test already did so.
     */
    private fun rows(type: FuelType, city1: City, city2: City): List<View> {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val adapter = CompareAdapter(type, city1, city2, app, object : Callback {
            override fun run() {}
        }, ThemeManager(SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app))))
        return (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
    }

    private fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    /**
     * Both repositories share one FuelApi built on the given Retrofit, so a changed base URL
     * affects every request the presenter makes.
     */
    private fun presenterOn(retrofit: Retrofit): CompareCitiesPresenter {
        val parser = GsonJsonParser(Gson())
        val decryptor = AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey())
        val api = NetworkModule.provideFuelApi(retrofit)
        val prefs = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app))
        return CompareCitiesPresenter(
            FuelRepository(api, AppSchedulerProvider, parser, decryptor),
            FuelPriceRepository(api, InHouseAdApiFactory.provideInHouseAdApi(), AppSchedulerProvider, parser, decryptor, prefs, app),
            AppSchedulerProvider
        )
    }

    /** The screen as the presenter sees it: what it was asked to show. */
    class RecordingView : CitiesView {
        var cities: List<CityInfo>? = null
        val errors = mutableListOf<String>()

        override fun showCities(cities: List<CityInfo>) {
            // Copies the list, so later changes to the list the presenter passed cannot alter what
            // the test reads.
            this.cities = ArrayList(cities)
        }

        /**
         * showProgress is recorded as "no internet" and showLoading as "server busy"; these are
         * the only calls tracked as errors.
         */
        override fun showProgress() {
            errors += "no internet"
        }

        override fun showLoading() {
            errors += "server busy"
        }

        override fun showCitiesLoader() {}
        override fun setTitle(title: String) {}
        override fun setSubtitle(subtitle: String) {}
        override fun hideProgress() {}
        override fun showMessage(message: String) {}
        override fun hideKeyboard() {}
        override fun hideLoading() {}
        override fun showError() {}
    }
}

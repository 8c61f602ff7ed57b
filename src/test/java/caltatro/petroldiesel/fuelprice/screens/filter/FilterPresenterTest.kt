/*
 * Builds FilterPresenter by hand over a city-list FuelRepository, a FuelPriceRepository and a
 * BookmarksRepository on a Room database, all against the local fuel server. The tests check its
 * selection rules: the six default cities on a first launch, checked cities listed first, search
 * by city or state name, a cap of ten checked cities, and a returning user's stored bookmarks.
 * RecordingView keeps the latest list and an ordered event log. Its await loop runs the main
 * looper until a condition holds, so each step waits for the presenter's background work to reach
 * the screen.
 */
package caltatro.petroldiesel.fuelprice.screens.filter

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import androidx.room.Room
import caltatro.petroldiesel.fuelprice.NativeData
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptorProvider
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase
import caltatro.petroldiesel.fuelprice.data.db.CityEntity
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.RepositoriesTest
import caltatro.petroldiesel.fuelprice.di.InHouseAdApiFactory
import caltatro.petroldiesel.fuelprice.di.NetworkModule
import caltatro.petroldiesel.fuelprice.di.crypto.AesStringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore
import caltatro.petroldiesel.fuelprice.model.City
import com.google.gson.Gson
import core.lce.AppSchedulerProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The city selection's rules, its presenter wired by hand against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FilterPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val parser = GsonJsonParser(Gson())
    private lateinit var decryptor: AesStringDecryptor
    private lateinit var retrofit: retrofit2.Retrofit
    private lateinit var database: AppDatabase
    private lateinit var bookmarks: BookmarksRepository
    private val view = RecordingView()

    @Before
    fun setUp() {
        RepositoriesTest.server
        System.loadLibrary("native-lib")
        decryptor = AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey())
        retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(HeaderInterceptorProvider.getInstance().get()), Gson()
        )
        // Room does not allow queries on the main thread by default, which is why this test's own
        // reads and writes run on separate threads.
        database = Room.databaseBuilder(app, AppDatabase::class.java, "fuel-database").build()
    }

    /**
     * firstLaunch goes straight to the presenter: a first launch checks the default cities,
     * otherwise the stored bookmarks are checked.
     */
    private fun startScreen(firstLaunch: Boolean): FilterPresenter {
        // A test may build its own BookmarksRepository first, as the returning-user test does, and
        // that one is kept.
        if (!::bookmarks.isInitialized) {
            bookmarks = BookmarksRepository(database, decryptor, parser, NetworkModule.provideBookmarksApi(retrofit))
        }
        val fuelRepository = FuelPriceRepository(
            NetworkModule.provideFuelApi(retrofit), InHouseAdApiFactory.provideInHouseAdApi(), AppSchedulerProvider,
            parser, decryptor, SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)), app
        )
        val cities = FuelRepository(NetworkModule.provideFuelApi(retrofit), AppSchedulerProvider, parser, decryptor)
        return FilterPresenter(cities, fuelRepository, bookmarks, AppSchedulerProvider, firstLaunch).also {
            it.create()
            it.attachView(view)
        }
    }

    @Test
    fun firstLaunchChecksTheDefaultCitiesAndSavesTheSelection() {
        val presenter = startScreen(firstLaunch = true)
        view.awaitCities { it.count { item -> item.checked } == 6 }
        assertEquals(listOf("58", "189", "267", "298", "385", "509"), view.checkedIds())

        presenter.toggleCity(view.item("Patna"))
        view.awaitCities { it.count { item -> item.checked } == 7 }
        // Saving is reported through showSaving and then onBookmarksSaved, recorded as "saving"
        // and "saved".
        presenter.saveSelectedCities()

        view.await { "saved" in view.events }
        assertEquals(listOf("saving", "saved"), view.events.filter { it.startsWith("sav") })
        // The repository writes the rows after it answers.
        view.await { bookmarkIds().toSet() == setOf("58", "189", "267", "298", "385", "509", "233") }
    }

    @Test
    fun checkedCitiesComeFirstInTheServersOrder() {
        val presenter = startScreen(firstLaunch = true)
        view.awaitCities { it.count { item -> item.checked } == 6 }

        presenter.toggleCity(view.item("Patna"))
        // Patna joins the checked group and New Delhi leaves it, so Mumbai, the first remaining
        // checked city, leads the list.
        presenter.toggleCity(view.item("New Delhi"))

        view.awaitCities { it.first().city.cityName == "Mumbai" }
        assertEquals(
            listOf("Mumbai", "Kolkata", "Chennai", "Bengaluru", "Hyderabad", "Patna", // checked
                "New Delhi", "Pune", "Jaipur", "Lucknow", "Ahmedabad", "Bhopal"),
            view.cities.map { it.city.cityName }
        )
        // Exactly six checked cities come first, then six unchecked: the six defaults, minus New
        // Delhi, plus Patna.
        assertEquals(List(6) { true } + List(6) { false }, view.cities.map { it.checked })
    }

    @Test
    fun aQueryKeepsTheCitiesWhoseCityOrStateNameHoldsIt() {
        val presenter = startScreen(firstLaunch = true)
        view.awaitCities { it.count { item -> item.checked } == 6 }

        // The lower-case query matches the state name Maharashtra, so matching ignores case;
        // Mumbai keeps its check mark.
        presenter.updateQuery("maharashtra")
        view.awaitCities { it.size == 2 }
        assertEquals(listOf("Mumbai" to true, "Pune" to false), view.cities.map { it.city.cityName to it.checked })

        presenter.updateQuery("pat")
        view.awaitCities { it.size == 1 }
        assertEquals("Patna", view.cities.single().city.cityName)
    }

    @Test
    fun atMostTenCitiesCanBeChecked() {
        val presenter = startScreen(firstLaunch = true)
        view.awaitCities { it.count { item -> item.checked } == 6 }
        // Six defaults plus these four makes ten, the cap; each toggle is awaited before the next
        // one.
        for (name in listOf("Pune", "Jaipur", "Lucknow", "Ahmedabad")) {
            presenter.toggleCity(view.item(name))
            view.awaitCities { list -> list.any { it.city.cityName == name && it.checked } }
        }

        // An eleventh city is refused: showSelectionLimit fires, the count stays at 10 and Bhopal
        // stays unchecked.
        presenter.toggleCity(view.item("Bhopal"))

        view.await { "limit reached" in view.events }
        assertEquals(10, presenter.getSelectedCount())
        assertEquals(false, view.item("Bhopal").checked)
        presenter.toggleCity(view.item("Pune")) // unchecking is always allowed
        // Unchecking Pune drops the count to 9, so Bhopal can now be checked, bringing it back to
        // 10.
        presenter.toggleCity(view.item("Bhopal"))
        view.awaitCities { list -> list.any { it.city.cityName == "Bhopal" && it.checked } }
        assertEquals(10, presenter.getSelectedCount())
    }

    @Test
    fun aReturningUserSeesTheBookmarkedCitiesChecked() {
        // The two rows are inserted on a worker thread, and join() waits until they are stored.
        thread {
            database.cityDao.insertCities(
                listOf(CityEntity("385", "Bengaluru", "Karnataka", "11", ""), CityEntity("612", "Pune", "Maharashtra", "14", ""))
            )
        }.join()
        // Built after the rows exist, this replaces the repository startScreen would otherwise
        // make.
        bookmarks = BookmarksRepository(database, decryptor, parser, NetworkModule.provideBookmarksApi(retrofit))
        // The repository refreshes the bookmarks from the server as it starts: wait for it to finish.
        val stored = bookmarks.getBookmarks()
        val observer = Observer<List<City>> {}
        // A LiveData only updates while it is observed, so an empty observer keeps it active until
        // both stored cities have fuel data; it is then removed.
        stored.observeForever(observer)
        view.await { stored.value?.count { it.fuelData.isNotEmpty() } == 2 }
        stored.removeObserver(observer)

        // Not a first launch, so the checked cities come from the stored bookmarks.
        startScreen(firstLaunch = false)

        view.awaitCities { it.count { item -> item.checked } == 2 }
        assertEquals(listOf("385", "612"), view.checkedIds())
    }

    /** The stored bookmarks' ids, read off the main thread as Room requires. */
    private fun bookmarkIds(): List<String> {
        // The worker thread writes this and the caller reads it after join(), which makes the
        // write visible here.
        var ids = listOf<String>()
        thread { ids = bookmarks.getBookmarkIds() }.join()
        return ids
    }

    /** Records what the presenter asks of the screen. */
    private class RecordingView : FilterView {
        var cities: List<FilterItem> = emptyList()
        val events = mutableListOf<String>()

        /**
         * Throws NoSuchElementException when no shown city has that name, for example after a
         * query has filtered it out.
         */
        fun item(name: String) = cities.first { it.city.cityName == name }

        fun checkedIds() = cities.filter { it.checked }.map { it.city.cityId }

        fun awaitCities(check: (List<FilterItem>) -> Boolean) = await { check(cities) }

        /** Runs the main looper until the check passes. */
        fun await(check: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (check()) return
                kotlin.check(System.currentTimeMillis() < deadline) { "timed out; events $events, cities $cities" }
                Thread.sleep(20)
            }
        }

        /**
         * Each call replaces the whole list, so cities always holds the latest list shown.
         */
        override fun showCities(data: List<FilterItem>) { cities = data }
        override fun showCitiesLoader() { events += "loading" }
        /**
         * The presenter's internet-error and server-error calls are recorded by name so that tests
         * can tell them apart.
         */
        override fun showProgress() { events += "internet error" }
        override fun showLoading() { events += "server error" }
        override fun showFullScreenAd() { events += "full-screen ad" }
        override fun hideBackButton() { events += "no back" }
        override fun onBookmarksSaved() { events += "saved" }
        override fun showSaveError() { events += "save failed" }
        override fun showSaving() { events += "saving" }
        override fun showSelectionLimit() { events += "limit reached" }
        override fun setTitle(title: String) {}
        override fun setSubtitle(subtitle: String) {}
        override fun hideProgress() {}
        override fun showMessage(message: String) {}
        override fun hideKeyboard() {}
        override fun hideLoading() {}
        override fun showError() {}
    }
}

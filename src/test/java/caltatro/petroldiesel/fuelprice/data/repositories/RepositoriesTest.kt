/*
 * Builds the fuel, bookmarks and fuel-price repositories from the same NetworkModule and factory
 * calls the app's modules use, sharing one server. The server is started lazily once and the app
 * is pointed at it before each test. Rx streams are read by skipping loading states and blocking
 * for the first result, with a 10-second timeout. LiveData is read by observing it and idling the
 * main looper until a value passes a check. Responses go through one AES decryptor, whose keys
 * come from NativeData after the native library is loaded.
 */
package caltatro.petroldiesel.fuelprice.data.repositories

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import caltatro.petroldiesel.fuelprice.NativeData
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptorProvider
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase
import caltatro.petroldiesel.fuelprice.data.db.CityEntity
import caltatro.petroldiesel.fuelprice.di.InHouseAdApiFactory
import caltatro.petroldiesel.fuelprice.di.NetworkModule
import caltatro.petroldiesel.fuelprice.di.crypto.AesStringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore
import caltatro.petroldiesel.fuelprice.model.City
import com.google.gson.Gson
import core.lce.AppSchedulerProvider
import fuelserver.FuelServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The repositories against the stand-in server, wired as the app's DI modules wire them. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val parser = GsonJsonParser(Gson())
    private lateinit var decryptor: AesStringDecryptor
    private lateinit var retrofit: retrofit2.Retrofit

    @Before
    fun setUp() {
        // The first access to server runs its lazy block, which sets the key system properties
        // before starting. That happens before NativeData is asked for keys below.
        server.pointAppHere() // started once, with the shared setting
        // NativeData's key calls need this library loaded first.
        System.loadLibrary("native-lib") // as App() does
        decryptor = AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey())
        val client = NetworkModule.provideOkHttpClient(HeaderInterceptorProvider.getInstance().get())
        retrofit = NetworkModule.provideRetrofit(client, Gson())
    }

    @Test
    fun listsTheServersCities() {
        val repository = FuelRepository(NetworkModule.provideFuelApi(retrofit), AppSchedulerProvider, parser, decryptor)

        // The stream emits loading states first, and the filter skips them. The timeout turns a
        // hang into a failure after 10 s.
        val cities = repository.fetchCities().filter { !it.isLoading }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        assertTrue(cities.isSuccess)
        // Maps city id to name, so each expected id can be looked up.
        val names = cities.data!!.associate { it.cityId to it.cityName }
        assertEquals("New Delhi", names["58"])
        assertTrue(names.keys.containsAll(listOf("58", "189", "267", "298", "385", "509")))
    }

    @Test
    fun todaysPricesOfCitiesToCompare() {
        val repository = FuelRepository(NetworkModule.provideFuelApi(retrofit), AppSchedulerProvider, parser, decryptor)

        val prices = repository.fetchPrices(listOf("58", "385")).filter { !it.isLoading }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        // Results come back in the order the ids were asked for.
        assertEquals(listOf("58", "385"), prices.data!!.map { it.cityId })
        // single() asserts that today's response carries exactly one history entry.
        val bengaluru = prices.data!![1].history.single().data
        // A company without a diesel price reads as the text N/A, not as null.
        assertEquals("N/A", bengaluru.first { it.companyCode == "BPCL" }.diesel)
        assertEquals("102.04", bengaluru.first { it.companyCode == "IOC" }.petrol)
    }

    @Test
    fun bookmarkedCitiesKeepTheirPricesInTheDatabase() {
        // A real Room database on disk, built the same way the repository's own database is.
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "fuel-database").build()
        // A city bookmarked before: the repository refreshes it from the server when it starts.
        thread { database.cityDao.insertCities(listOf(CityEntity("298", "Chennai", "Tamil Nadu", "22", ""))) }.join()
        val repository = BookmarksRepository(database, decryptor, parser, NetworkModule.provideBookmarksApi(retrofit))
        // Waits until the repository's startup refresh has filled the pre-inserted city's fuel
        // rows.
        repository.getBookmarks().await { it.size == 1 && it[0].fuelData.isNotEmpty() }

        // The update call's result is awaited in a blocking coroutine, so the test continues only
        // after it finishes.
        val saved = runBlocking { repository.updateBookmarksData(listOf("58", "189")).await() }

        assertTrue(saved.isSuccess)
        // The cities and their fuel rows are written one after the other: wait for both.
        val bookmarks = repository.getBookmarks()
            .await { cities -> cities.map { it.cityId }.toSet() == setOf("58", "189") && cities.all { it.fuelData.isNotEmpty() } }
        val delhi = bookmarks.first { it.cityId == "58" }
        assertEquals("New Delhi", delhi.cityName)
        assertTrue(delhi.fuelData.any { it.companyCode == "IOC" && it.petrol == "94.65" && it.diesel == "87.55" })
        assertTrue(bookmarks.first { it.cityId == "189" }.fuelData.any { it.companyCode == "HPCL" && it.petrol == "103.39" })
    }

    @Test
    fun historyOfACityForADateRange() {
        val repository = FuelPriceRepository(
            NetworkModule.provideFuelApi(retrofit), InHouseAdApiFactory.provideInHouseAdApi(), AppSchedulerProvider,
            parser, decryptor, SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)), app
        )
        // Both bounds are local midnights in epoch seconds: from is five days ago and to is two
        // days ago.
        val today = LocalDate.now()
        val from = today.minusDays(5).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        val to = today.minusDays(2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

        val answer = repository.fetchCityHistory("58", from, to).filter { !it.isLoading }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        assertTrue(answer.isSuccess)
        val history = answer.data!!.history
        // Days 2 through 5 give four entries, each timestamp a decimal string of epoch seconds.
        val days = (2L..5L).map { today.minusDays(it).atStartOfDay(ZoneId.systemDefault()).toEpochSecond().toString() }
        assertEquals(days, history.map { it.dateTimestamp }) // newest first
        val newest = history[0].data.first { it.companyCode == "IOC" }
        assertEquals("94.65", newest.petrol)
        assertEquals("-0.12", newest.petrolPriceDiff)
        // history[2] is four days ago, counting newest first.
        assertEquals("0.05", history[2].data.first { it.companyCode == "HPCL" }.petrolPriceDiff)
    }

    @Test
    fun theFirstRewardedAdLoadIsAnsweredToTheRepository() {
        // A user who is not ad-free: the repository starts loading a rewarded ad as it is made.
        val repository = FuelPriceRepository(
            NetworkModule.provideFuelApi(retrofit), InHouseAdApiFactory.provideInHouseAdApi(), AppSchedulerProvider,
            parser, decryptor, SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)), app
        )

        // Advances the main looper's clock by 30 s, so delayed callbacks, such as the ad load's
        // answer, run.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS) // the ad network answers: no ad to show
        // Runs anything those callbacks posted in turn.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, repository.getRewardedVideoState().value)
    }

    /** Waits, running the main looper, for the LiveData to hold a value that passes the check. */
    private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        // Holds the latest value delivered; it stays null until the first delivery.
        var last: T? = null
        val observer = Observer<T> { last = it }
        // observeForever needs no lifecycle owner, so it is paired with removeObserver in finally.
        observeForever(observer)
        try {
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                // Idling the main looper delivers values that were posted from background threads.
                shadowOf(Looper.getMainLooper()).idle()
                last?.let { if (check(it)) return it }
                // After 10 s this throws IllegalStateException, reporting the last value seen.
                check(System.currentTimeMillis() < deadline) { "no such value; last: $last" }
                // The sleep gives background work, such as Room writes, time to progress between
                // checks.
                Thread.sleep(20)
            }
        } finally {
            removeObserver(observer)
        }
    }

    companion object {
        /**
         * Lazy, so the server starts only once for every test in this class. The key properties
         * are set before it starts.
         */
        val server: FuelServer by lazy {
            System.setProperty("fuelprice.secretKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("fuelprice.ivKey", "fedcba9876543210")
            FuelServer.start().also { it.pointAppHere() }
        }
    }
}

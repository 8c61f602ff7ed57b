package caltatro.petroldiesel.fuelprice.syncAdapter

import android.accounts.Account
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.room.Room
import caltatro.petroldiesel.fuelprice.NativeData
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptorProvider
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase
import caltatro.petroldiesel.fuelprice.data.db.CityEntity
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.RepositoriesTest
import caltatro.petroldiesel.fuelprice.di.NetworkModuleKt
import caltatro.petroldiesel.fuelprice.di.crypto.AesStringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.widgets.WidgetProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** The background sync: the bookmarked cities' prices from the server into the database. */
@RunWith(RobolectricTestRunner::class)
class FuelSyncAdapterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aSyncStoresTheBookmarkedCitiesPricesAndRefreshesTheWidgetsAMinuteLater() {
        RepositoriesTest.server
        System.loadLibrary("native-lib")
        val retrofit = NetworkModuleKt.provideRetrofit(
            NetworkModuleKt.provideOkHttpClient(HeaderInterceptorProvider.getInstance().get()), Gson()
        )
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "fuel-database").build()
        // A city bookmarked before, which the repository refreshes as it starts.
        thread { database.cityDao.insertCities(listOf(CityEntity("298", "Chennai", "Tamil Nadu", "22", ""))) }.join()
        val bookmarks = BookmarksRepository(
            database, AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey()), GsonJsonParser(Gson()),
            NetworkModuleKt.provideBookmarksApi(retrofit)
        )
        awaitBookmark(bookmarks, "Chennai")
        // A city bookmarked since, without prices yet.
        thread { database.cityDao.insertCities(listOf(CityEntity("267", "Kolkata", "West Bengal", "25", ""))) }.join()
        val authority = app.getString(R.string.authority)
        Robolectric.setupContentProvider(ContentProvider::class.java, authority)
        val adapter = FuelSyncAdapter(app, bookmarks)

        adapter.onPerformSync(
            Account(app.getString(R.string.account), app.getString(R.string.account_type)), Bundle(), authority,
            app.contentResolver.acquireContentProviderClient(authority)!!, SyncResult()
        )

        val fuels = awaitBookmark(bookmarks, "Kolkata").fuelData
        // Kolkata's prices of today (see prices.txt).
        assertTrue(fuels.any { it.companyCode == "IOC" && it.petrol == "104.01" && it.diesel == "90.82" })
        assertTrue(fuels.any { it.companyCode == "BPCL" && it.petrol == "104.00" && it.diesel == "90.80" })

        val widgets = ComponentName(app, WidgetProvider::class.java)
        assertTrue(shadowOf(app).broadcastIntents.none { it.component == widgets })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val refresh = shadowOf(app).broadcastIntents.single { it.component == widgets }
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, refresh.action)
    }

    /** Waits, running the main looper, for the bookmarked city to have its prices stored. */
    private fun awaitBookmark(bookmarks: BookmarksRepository, name: String): City {
        var city: City? = null
        val liveData = bookmarks.getBookmarks()
        val observer = Observer<List<City>> { cities -> city = cities.firstOrNull { it.cityName == name && it.fuelData.isNotEmpty() } }
        liveData.observeForever(observer)
        try {
            val deadline = System.currentTimeMillis() + 10_000
            while (city == null) {
                shadowOf(Looper.getMainLooper()).idle()
                check(System.currentTimeMillis() < deadline) { "$name has no prices" }
                Thread.sleep(20)
            }
            return city!!
        } finally {
            liveData.removeObserver(observer)
        }
    }
}

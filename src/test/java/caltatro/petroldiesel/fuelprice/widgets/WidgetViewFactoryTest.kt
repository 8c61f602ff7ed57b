package caltatro.petroldiesel.fuelprice.widgets

import caltatro.petroldiesel.fuelprice.awaitMain
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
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
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** The home-screen widget's pages, built from the bookmarks the repository stored from the server. */
@RunWith(RobolectricTestRunner::class)
class WidgetViewFactoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onePagePerBookmarkedCityWithAPriceRowPerCompany() {
        RepositoriesTest.server
        System.loadLibrary("native-lib")
        val retrofit = NetworkModuleKt.provideRetrofit(
            NetworkModuleKt.provideOkHttpClient(HeaderInterceptorProvider.getInstance().get()), Gson()
        )
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "fuel-database").build()
        // Two bookmarked cities, whose prices the repository stores from the server as it starts.
        thread {
            database.cityDao.insertCities(
                listOf(CityEntity("58", "New Delhi", "Delhi", "7", ""), CityEntity("298", "Chennai", "Tamil Nadu", "22", ""))
            )
        }.join()
        val bookmarks = BookmarksRepository(
            database, AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey()), GsonJsonParser(Gson()),
            NetworkModuleKt.provideBookmarksApi(retrofit)
        )
        val factory = WidgetViewFactory(app, bookmarks)

        factory.onCreate()
        awaitMain { factory.count == 2 && (0..1).all { page(factory, it).rows().size == 3 } }

        val pages = (0..1).map { page(factory, it) }.associateBy { it.findViewById<TextView>(R.id.city).text.toString() }
        assertEquals(setOf("New Delhi", "Chennai"), pages.keys)
        // New Delhi today: IOC since two days ago, HPCL since four, BPCL since yesterday (see prices.txt).
        assertEquals(
            listOf("94.65" to "87.55", "94.80" to "87.70", "94.62" to "87.51"),
            pages.getValue("New Delhi").rows().map { it.text(R.id.petrol) to it.text(R.id.diesel) }
        )
        // In Chennai BPCL's petrol fell by 0.05 today: the down arrow and the change without its sign.
        val bpcl = pages.getValue("Chennai").rows()[2]
        assertEquals("100.69" to "92.28", bpcl.text(R.id.petrol) to bpcl.text(R.id.diesel))
        assertEquals("0.05", bpcl.text(R.id.petrolPriceTextView))
        assertEquals(View.VISIBLE, bpcl.findViewById<View>(R.id.petrolPriceDownImageView).visibility)
        assertEquals(View.GONE, bpcl.findViewById<View>(R.id.petrolPriceUpImageView).visibility)
    }

    /** The page as the widget host shows it: built on a binder thread, applied on the main thread. */
    private fun page(factory: WidgetViewFactory, position: Int): View {
        var remoteViews: RemoteViews? = null
        thread { remoteViews = factory.getViewAt(position) }.join()
        return remoteViews!!.apply(app, FrameLayout(app))
    }

    private fun View.rows(): List<View> = findViewById<LinearLayout>(R.id.linear_layout).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

}

package caltatro.petroldiesel.fuelprice.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsAdapter
import android.widget.RemoteViewsService
import android.widget.TextView
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import kotlin.concurrent.thread

/** The home-screen widget as the launcher hosts it, over the bookmarks a first run saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetTest.LauncherWidgets::class])
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPagePerBookmarkedCityWithItsCompaniesPricesAndNextFlipsToTheSecondCity() {
        fuelServer.pointAppHere()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The user places the widget on the home screen: the system binds it and sends its provider the first update.
        val provider = ComponentName(app, WidgetProvider::class.java)
        widgets.bindAppWidgetId(7, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        shadowOf(Looper.getMainLooper()).idle()
        firstRunToDrawer()

        // The app refreshes the widget as the bookmarks are saved; the host fills the flipper from WidgetService.
        val flipper = widgets.getViewFor(7).findViewById<AdapterViewFlipper>(R.id.page_flipper)
        awaitMain { flipper.adapter?.count == 6 }
        // The host's factory for the flipper, from the service its intent names.
        val intent = (flipper.adapter as RemoteViewsAdapter).remoteViewsServiceIntent
        val service = Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(RemoteViewsService::class.java), intent)
        val factory = service.create().get().onGetViewFactory(intent).apply { onCreate() }
        awaitMain { factory.count == 6 && page(factory, 1).rows().size == 3 }
        val pages = (0 until 6).map { page(factory, it) }
        assertEquals(listOf("New Delhi", "Mumbai", "Kolkata", "Chennai", "Bengaluru", "Hyderabad"), pages.map { it.text(R.id.city) })
        // Today's prices of IOC, HPCL and BPCL (see prices.txt), each with the server's logo of its company.
        assertEquals(
            listOf("94.65" to "87.55", "94.80" to "87.70", "94.62" to "87.51"),
            pages[0].rows().map { it.text(R.id.petrol) to it.text(R.id.diesel) }
        )
        assertTrue(pages[0].rows().all { it.findViewById<ImageView>(R.id.logo).drawable != null })
        // In Chennai BPCL's petrol fell by 0.05 today: the down arrow and the change without its sign.
        val bpcl = pages[3].rows()[2]
        assertEquals("100.69" to "0.05", bpcl.text(R.id.petrol) to bpcl.text(R.id.petrolPriceTextView))
        assertEquals(View.VISIBLE, bpcl.findViewById<View>(R.id.petrolPriceDownImageView).visibility)

        // The flipper takes its adapter's new count, as a host does on the provider's data change (Robolectric's does not).
        flipper.adapter = flipper.adapter
        widgets.getViewFor(7).findViewById<View>(R.id.next).performClick()
        awaitMain { flipper.displayedChild == 1 }
        assertEquals("Mumbai", (flipper.currentView as View).text(R.id.city))
    }

    @Test
    fun nextOnOneOfTwoWidgetsFlipsThatOneWhichKeepsItsPagesAndButtonsWhenTheLauncherRebuildsIt() {
        fuelServer.pointAppHere()
        // Broadcasts still queued from earlier tests go before any widget is placed: a widget's first views create
        // its service, and Robolectric runs the main looper inside that, which would deliver them mid-update.
        shadowOf(Looper.getMainLooper()).idle()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, WidgetProvider::class.java)
        widgets.bindAppWidgetId(7, provider)
        widgets.bindAppWidgetId(8, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7, 8)))
        shadowOf(Looper.getMainLooper()).idle()
        firstRunToDrawer()
        val flippers = listOf(7, 8).map { widgets.getViewFor(it).findViewById<AdapterViewFlipper>(R.id.page_flipper) }
        awaitMain { flippers.all { it.adapter?.count == 6 } }
        flippers.forEach { it.adapter = it.adapter }

        widgets.getViewFor(7).findViewById<View>(R.id.next).performClick()
        awaitMain { flippers[0].displayedChild == 1 }
        assertEquals(0, flippers[1].displayedChild)
        // The launcher builds the widget again from what the app sent it (as on a rotation).
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(7)
        val rebuilt = widgets.getViewFor(7)
        awaitMain { rebuilt.findViewById<AdapterViewFlipper>(R.id.page_flipper).adapter?.count == 6 }
        assertTrue(rebuilt.findViewById<View>(R.id.previous).hasOnClickListeners())
    }

    @Test
    fun aFactoryTheHostDestroyedNoLongerFollowsTheBookmarks() {
        fuelServer.pointAppHere()
        firstRunToDrawer()
        val intent = Intent(app, WidgetService::class.java)
        val service = Robolectric.buildService(WidgetService::class.java, intent).create().get()
        val factory = service.onGetViewFactory(intent).apply { onCreate() }
        awaitMain { factory.count == 6 }

        thread { factory.onDestroy() }.join() // as the host does, on a binder thread
        service.bookmarksRepository.deleteBookmark(City().apply { cityId = "58" })
        val fresh = service.onGetViewFactory(intent).apply { onCreate() }
        awaitMain { fresh.count == 5 }
        assertEquals(6, factory.count)
        thread { fresh.onDestroy() }.join()
    }

    /**
     * The drawer refreshes the widgets a second after the bookmarks change, from a background thread, and the table
     * changes of a refresh come later still: the test waits until the app has sent no broadcast for two seconds, so
     * that none lands in the next test's first widget update (a broadcast delivered inside it fails in Robolectric).
     */
    @After
    fun settle() {
        var sent = -1
        var quietSince = 0L
        awaitMain {
            val now = System.currentTimeMillis()
            if (shadowOf(app).broadcastIntents.size != sent) {
                sent = shadowOf(app).broadcastIntents.size
                quietSince = now
            }
            now - quietSince > 2000
        }
    }

    /** What a launcher does with a partial update (Robolectric's widget manager drops it): applies it to the widget's view as it is. */
    @Implements(AppWidgetManager::class)
    class LauncherWidgets : ShadowAppWidgetManager() {
        @Implementation
        protected fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) = views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
    }

    /** A page as the host builds it: the factory runs on a binder thread, the views are applied on the main one. */
    private fun page(factory: RemoteViewsService.RemoteViewsFactory, position: Int): View {
        var remoteViews: RemoteViews? = null
        thread { remoteViews = factory.getViewAt(position) }.join()
        return remoteViews!!.apply(app, FrameLayout(app))
    }

    private fun View.rows(): List<View> = findViewById<LinearLayout>(R.id.linear_layout).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}

/*
 * Drives the dashboard from a first run, against a server the app is pointed at before each test.
 * Cards are read through the RecyclerView's laid-out children and their texts, polling with
 * awaitMain until the expected values appear. Each card's overflow menu is used by tapping its
 * icon and then picking an item from the popup window that the window manager holds.
 * Pull-to-refresh is simulated with touch events, and the refresh listener is then called by
 * reflection. Some tests change the server's data or the stored install date before the app
 * starts.
 */
package caltatro.petroldiesel.fuelprice.dashboard

import android.app.Activity
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import caltatro.petroldiesel.fuelprice.AppConfig
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorActivity
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity
import caltatro.petroldiesel.fuelprice.screens.dayFormatted
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.texts
import caltatro.petroldiesel.fuelprice.views
import com.google.gson.Gson
import fuelserver.FuelServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.Date

/** The dashboard from the app's start: the six default cities bookmarked on the first run. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    /**
     * getChildAt takes an index among laid-out children, not an adapter position, so only cards on
     * screen can be reached.
     */
    private fun Activity.row(position: Int): View = findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position)

    /**
     * Gives an empty list while the row is not laid out yet, so awaitMain can keep polling instead
     * of throwing.
     */
    private fun Activity.rowTexts(position: Int) = findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position)?.let(::texts).orEmpty()

    /** Taps the card's overflow icon, then the item of the popup menu titled [title]. */
    private fun Activity.chooseFromCardMenu(card: Int, title: Int) {
        // The overflow icon is taken to be the card's first clickable ImageView.
        views(row(card)).first { it is ImageView && it.hasOnClickListeners() }.performClick()
        // The popup is a separate window, and the last view the window manager added is the newest
        // popup.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.last()
        val menu = views(popup).first { it is ListView } as ListView
        // Finds the index whose item string equals the resource title. first throws if no item
        // matches, which fails the test.
        menu.performItemClick(null, (0 until menu.count).first { menu.adapter.getItem(it).toString() == getString(title) }, 0)
    }

    /**
     * Polls awaitMain with a condition that only wall-clock time can satisfy, so it waits at least
     * millis before returning.
     */
    private fun runMainFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        awaitMain { System.currentTimeMillis() > end }
    }

    /**
     * Pulls the list down as a finger does. The spinner then settles in an animation that only
     * drawing runs (nothing draws the window here) and, if it is still refreshing after it, the
     * layout calls its refresh listener: that call is made here after the animation's time.
     */
    private fun pullToRefresh(refresh: SwipeRefreshLayout) {
        // All events share one down time, as a single gesture does.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Int) = refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, 10)
        // Twenty moves, 30 px apart, drag the finger from y 10 to y 600, far enough to trigger the
        // refresh.
        for (y in 30..600 step 30) touch(MotionEvent.ACTION_MOVE, y)
        touch(MotionEvent.ACTION_UP, 600)
        runMainFor(1000)
        // If the drag was too short, the spinner stops instead of refreshing, and the reflective
        // call below would be misleading.
        assertTrue("the spinner stopped before refreshing", refresh.isRefreshing)
        // The listener field is private, and its normal caller is the draw-driven animation, so it
        // is read and invoked directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun theCardsShowTodaysPricesAndPullToRefreshFetchesThemAgain() {
        // A separate server instance, so that its data can change without touching the shared one.
        val server = FuelServer.start() // this test's own, as its data change
        try {
            server.pointAppHere()
            val drawer = firstRunToDrawer()
            awaitMain { drawer.rowTexts(0).containsAll(listOf("New Delhi", "94.65", "87.55")) }
            assertTrue(texts(drawer.findViewById(R.id.toolbar)).containsAll(listOf(drawer.getString(R.string.app_name), dayFormatted(0))))

            // The server's Indian Oil prices in New Delhi change today.
            server.read("price;58;IOC;0;95.11;88.22")
            // After the new line is read: petrol 95.11 - 94.65 = 0.46 and diesel 88.22 - 87.55 =
            // 0.67, the differences awaited below.
            pullToRefresh(drawer.findViewById(R.id.srl_Refresh))

            awaitMain { drawer.rowTexts(0).containsAll(listOf("95.11", "0.46", "88.22", "0.67")) }
            // The rise in price shows the card's up icon.
            assertTrue(drawer.row(0).findViewById<View>(R.id.priceUpImageView).isShown)
        } finally {
            // The app is pointed back at the shared server before this one stops, so that later
            // tests do not call a stopped server.
            fuelServer.pointAppHere()
            server.stop()
        }
    }

    @Test
    fun removeCityTakesItsCardOffTheDashboard() {
        val drawer = firstRunToDrawer()
        awaitMain { drawer.rowTexts(0).contains("New Delhi") }

        drawer.chooseFromCardMenu(0, R.string.remove_city)

        // With the first card removed, the next bookmark, Mumbai, moves to position 0.
        awaitMain { drawer.rowTexts(0).contains("Mumbai") }
        assertFalse(texts(drawer.window.decorView).contains("New Delhi"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for the second card
    fun theCardMenuOpensTheCalculatorAndTheHistoryAtTheCardsCity() {
        val drawer = firstRunToDrawer()
        awaitMain { drawer.rowTexts(1).contains("Mumbai") }

        drawer.chooseFromCardMenu(1, R.string.calculate_rates)
        // Each menu choice starts an activity, and Robolectric records its intent.
        val calculator = shadowOf(drawer).nextStartedActivity
        assertEquals(RateCalculatorActivity::class.java.name, calculator.component!!.className)
        assertEquals("Mumbai", (calculator.getSerializableExtra("extra_city") as City).cityName)

        drawer.chooseFromCardMenu(1, R.string.show_history)
        val history = shadowOf(drawer).nextStartedActivity
        assertEquals(CarousalActivity::class.java.name, history.component!!.className)
        // History receives every city as JSON plus an index. A missing index gives -1 and fails
        // with an out-of-bounds error.
        val pages = Gson().fromJson(history.getStringExtra("EXTRA_CITY_LIST"), Array<City>::class.java)
        assertEquals("Mumbai", pages[history.getIntExtra("EXTRA_INDEX", -1)].cityName)
    }

    @Test
    fun theInHouseAdCardShowsOnceItsDayIntervalHasPassedAndDismissingHidesIt() {
        // 86,400,000 ms is one day, so the install date is two days ago, written in the app's
        // dashed format.
        val twoDaysAgo = AppConfig.INSTANCE.dateFormatDashed.format(Date(System.currentTimeMillis() - 2 * 86_400_000L))
        // commit writes synchronously, so the date is stored before the app starts and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("INSTALLED_DATE", twoDaysAgo).commit()
        val drawer = firstRunToDrawer()
        val list = drawer.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter's view type is the item's layout id, so it can be compared with R.layout
        // values.
        fun firstCard() = list.findViewHolderForAdapterPosition(0)?.itemViewType
        // The server's one enabled ad (prices.txt), every day after the install, above the six cities.
        awaitMain { firstCard() == R.layout.in_house_ad && list.adapter!!.itemCount == 7 }

        // The ad card's dismiss control is its first clickable ImageView.
        views(list.getChildAt(0)).first { it is ImageView && it.hasOnClickListeners() }.performClick()

        awaitMain { firstCard() == R.layout.item_city_with_fuel_data && list.adapter!!.itemCount == 6 }
        // The ad must stay hidden after the refetch and rebuild that follow a dismissal, not only
        // right after the click.
        runMainFor(1000) // the ads are fetched again, and the list rebuilt, after a dismissal
        assertEquals(R.layout.item_city_with_fuel_data, firstCard())
    }
}

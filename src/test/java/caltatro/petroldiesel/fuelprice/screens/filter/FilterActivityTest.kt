/*
 * Drives FilterActivity the way the app reaches it, from the launcher or from the dashboard's
 * search icon, against the local fuel server or a relay in front of it. Relay reserves a free port
 * first and only starts serving on it later, so the app sees an unreachable server until the test
 * chooses to answer. Assertions wait on the main looper with awaitMain, since the city list and
 * the dashboard fill in asynchronously.
 */
package caltatro.petroldiesel.fuelprice.screens.filter

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.ViewIds
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.launch
import caltatro.petroldiesel.fuelprice.launcherIntent
import caltatro.petroldiesel.fuelprice.nextStarted
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.texts
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL

/** Selecting cities from the app's start (FilterActivity with App's wiring, the stand-in server behind). */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {

    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    /**
     * The adapter's currentList is what the screen shows after searching and toggling.
     */
    private fun FilterActivity.cities() = findViewById<RecyclerView>(R.id.recyclerView).adapter as FilterAdapter

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for every card of the dashboard
    fun doneSavesTheCheckedCitiesAndTheDashboardListsExactlyThem() {
        // The activity the launcher intent starts next is expected to be FilterActivity; the cast
        // fails otherwise.
        val filter = launch(nextStarted(launch(launcherIntent()))) as FilterActivity
        val adapter = filter.cities()
        awaitMain { adapter.currentList.count { it.checked } == 6 }
        // Each query narrows the list to one city, whose row is then clicked. Patna becomes
        // checked and New Delhi, one of the six defaults, becomes unchecked, which leaves six
        // checked.
        for ((query, city) in listOf("pat" to "Patna", "delhi" to "New Delhi")) {
            filter.findViewById<EditText>(R.id.searchEditText).setText(query)
            val list = filter.findViewById<RecyclerView>(R.id.recyclerView)
            // Waits for both the adapter's list and the laid-out row, since the click needs the
            // child view.
            awaitMain { adapter.currentList.map { it.city.cityName } == listOf(city) && list.childCount == 1 }
            val checked = adapter.currentList.single().checked
            list.getChildAt(0).performClick()
            // Compares against the state read before the click, so the loop works whichever way
            // the city started.
            awaitMain { adapter.currentList.single().checked != checked }
        }
        // Clears earlier broadcasts so that single() below sees only what done sends.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents()

        filter.findViewById<View>(ViewIds.iv_done).performClick()

        val next = nextStarted(filter)
        assertEquals("android.appwidget.action.APPWIDGET_UPDATE", shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single().action)
        val drawer = launch(next)
        val cities = listOf("Mumbai", "Kolkata", "Chennai", "Bengaluru", "Hyderabad", "Patna")
        awaitMain { texts(drawer.window.decorView).containsAll(cities + "105.18") } // Patna's price (prices.txt)
        assertFalse(texts(drawer.window.decorView).contains("New Delhi"))
    }

    @Test
    fun withTheServerUnreachableRetryLoadsTheCitiesOnceItAnswers() {
        val relay = Relay()
        relay.pointAppHere() // nothing answers there yet
        val filter = launch(nextStarted(launch(launcherIntent()))) as FilterActivity
        val error = filter.findViewById<View>(R.id.errorLayout)
        awaitMain { error.isShown }
        assertTrue(texts(error).containsAll(listOf(filter.getString(R.string.internet_error_title), filter.getString(R.string.action_retry))))

        // The relay starts listening only now, so the earlier load failed and the retry reaches
        // the server through it.
        relay.start()
        filter.findViewById<View>(R.id.retryButton).performClick()

        // All 12 cities the server lists arrive after the retry.
        awaitMain { filter.cities().currentList.size == 12 }
        assertFalse(error.isShown)
    }

    @Test
    fun theDashboardsSearchIconOpensTheSelectionWhereDoneWithNothingChangedJustCloses() {
        val drawer = firstRunToDrawer()
        drawer.findViewById<View>(ViewIds.iv_search).performClick()
        val filter = launch(nextStarted(drawer)) as FilterActivity
        awaitMain { filter.cities().currentList.count { it.checked } == 6 }

        // With the selection unchanged, done finishes the screen without starting another
        // activity.
        filter.findViewById<View>(ViewIds.iv_done).performClick()

        assertTrue(filter.isFinishing)
        assertNull(shadowOf(filter).nextStartedActivity)
    }
}

/**
 * A free local port that the app's price requests go to ([pointAppHere]): nothing listens there
 * until [start], which forwards each request to the stand-in server.
 */
private class Relay {
    /**
     * Binds port 0 to get a free port and closes the socket at once; start() binds the same port
     * again later.
     */
    private val port = ServerSocket(0).use { it.localPort }

    fun pointAppHere() = System.setProperty("fuelprice.fuelBaseUrl", "http://127.0.0.1:$port/v3/")

    fun start() = apply {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val answer = URL(fuelServer.url() + exchange.requestURI.toString().substring(1)).openConnection() as HttpURLConnection
            // HttpURLConnection throws from inputStream for statuses of 400 and above, so those
            // bodies come from errorStream.
            val body = (if (answer.responseCode < 400) answer.inputStream else answer.errorStream).readBytes()
            exchange.sendResponseHeaders(answer.responseCode, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }
}

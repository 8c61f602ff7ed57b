package caltatro.petroldiesel.fuelprice

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity
import caltatro.petroldiesel.fuelprice.screens.filter.FilterAdapter
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import com.google.android.material.navigation.NavigationView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Duration

// Driving the app as the system and a user would, for the tests that go through its start.

fun launcherIntent(): Intent {
    val app = RuntimeEnvironment.getApplication()
    return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
}

fun launch(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        .setup().get()

/** The activity [activity] starts next (the splash waits in real time before it starts one). */
fun nextStarted(activity: Activity): Intent {
    var started: Intent? = null
    awaitMain { started = shadowOf(activity).nextStartedActivity; started != null }
    return started!!
}

/**
 * A first run up to the drawer screen: the splash, then the city selection, where Done saves its
 * six default cities (New Delhi, Mumbai, Kolkata, Chennai, Bengaluru, Hyderabad) as bookmarks.
 */
fun firstRunToDrawer(): AppCompatActivity {
    val filter = launch(nextStarted(launch(launcherIntent()))) as FilterActivity
    val adapter = filter.findViewById<RecyclerView>(R.id.recyclerView).adapter as FilterAdapter
    awaitMain { adapter.currentList.count { it.checked } == 6 }
    filter.findViewById<View>(ViewIds.iv_done).performClick()
    return launch(nextStarted(filter)) as AppCompatActivity
}

/** Taps the item showing [text] in the list of the last popup shown (a dropdown, a popup menu). */
fun tapPopupItem(text: String) {
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
    list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
}

/** The app's service that the manifest declares for [intent], created as the system creates it. */
fun manifestService(intent: Intent): Service {
    val app = RuntimeEnvironment.getApplication()
    val service = app.packageManager.queryIntentServices(Intent(intent).setPackage(app.packageName), 0).single().serviceInfo
    return Robolectric.buildService(Class.forName(service.name).asSubclass(Service::class.java), intent).create().get()
}

fun awaitMain(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!check()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The user picks [itemId] in the drawer screen's menu. */
fun chooseInDrawer(drawer: Activity, itemId: Int) {
    drawer.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(itemId, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A free local port that the app's price requests go to ([pointAppHere]): nothing listens there
 * until [start], which forwards each request to [target] (the stand-in server unless changed).
 */
class Relay {
    private val port = ServerSocket(0).use { it.localPort }
    var target = fuelServer.url()

    fun pointAppHere() = System.setProperty("fuelprice.fuelBaseUrl", "http://127.0.0.1:$port/v3/")

    fun start() = apply {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val answer = URL(target + exchange.requestURI.toString().substring(1)).openConnection() as HttpURLConnection
            val body = (if (answer.responseCode < 400) answer.inputStream else answer.errorStream).readBytes()
            exchange.sendResponseHeaders(answer.responseCode, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }
}

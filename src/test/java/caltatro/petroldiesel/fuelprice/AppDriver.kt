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
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

/** [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The user picks [itemId] in the drawer screen's menu. */
fun chooseInDrawer(drawer: Activity, itemId: Int) {
    drawer.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(itemId, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

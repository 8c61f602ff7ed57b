/*
 * Checks that a screen built on BaseActivity ends the Rx subscriptions it created once it is
 * destroyed. The test reaches FilterActivity with the intent the splash starts. It counts the
 * RxBinding watchers on the search field before and after destruction.
 */
package caltatro.petroldiesel.fuelprice.base

import android.widget.EditText
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.launch
import caltatro.petroldiesel.fuelprice.launcherIntent
import caltatro.petroldiesel.fuelprice.nextStarted
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the app's screens share (BaseActivity), through the city selection from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun aDestroyedScreenEndsTheSubscriptionsItAddedToTheSharedContainers() {
        // Built through a Robolectric controller rather than launch, so the test keeps the
        // controller it needs to drive pause, stop and destroy.
        val screen = Robolectric.buildActivity(FilterActivity::class.java, nextStarted(launch(launcherIntent()))).setup()
        val search = screen.get().findViewById<EditText>(R.id.searchEditText)
        // the search's typing, subscribed into the view disposables at the start
        fun typingSubscriptions() = shadowOf(search).watchers.count { it.javaClass.name.startsWith("com.jakewharton.rxbinding2") }
        assertEquals(1, typingSubscriptions())

        // Destruction should dispose the view container, which removes the watcher and brings the
        // count to 0.
        screen.pause().stop().destroy()
        assertEquals(0, typingSubscriptions())
    }
}

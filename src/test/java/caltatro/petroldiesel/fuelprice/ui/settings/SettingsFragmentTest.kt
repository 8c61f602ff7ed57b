/*
 * Tests the settings screen reached through the drawer after a first run. One test turns petrol
 * off and checks that the dashboard then shows only diesel, and that the diesel checkbox ignores a
 * click while petrol is off. The other picks the dark theme and follows the activity restarts it
 * causes. Its colorPrimary must be black, still be black after a fresh start from the launcher
 * intent, and return to the light value once light is chosen.
 */
package caltatro.petroldiesel.fuelprice.ui.settings

import android.app.Activity
import android.util.TypedValue
import android.widget.CheckBox
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.chooseInDrawer
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.launch
import caltatro.petroldiesel.fuelprice.launcherIntent
import caltatro.petroldiesel.fuelprice.nextStarted
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings, from the app's start: drawer menu -> settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * This runs before each test, so the first run and the dashboard load their prices from
     * fuelServer.
     */
    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun petrolTurnedOffLeavesOnlyDieselOnTheDashboardAndDieselCannotBeTurnedOff() {
        val drawer = firstRunToDrawer()
        // The test waits for the dashboard's prices first, so the later absence of 94.65 comes
        // from the setting and not from a page still loading.
        awaitMain { texts(drawer.window.decorView).containsAll(listOf("New Delhi", "94.65", "87.55")) }
        chooseInDrawer(drawer, R.id.nav_setting)
        val petrol = drawer.findViewById<CheckBox>(R.id.cb_petrol)
        val diesel = drawer.findViewById<CheckBox>(R.id.cb_diesel)
        // Both fuels start checked on a first run.
        assertTrue(petrol.isChecked && diesel.isChecked)

        // With petrol off, diesel is the only fuel left, so the click on diesel that follows
        // leaves it checked.
        petrol.performClick()
        diesel.performClick()

        assertFalse(petrol.isChecked)
        assertTrue(diesel.isChecked)
        chooseInDrawer(drawer, R.id.nav_dashboard)
        awaitMain { texts(drawer.window.decorView).containsAll(listOf("New Delhi", "87.55")) }
        assertFalse(texts(drawer.window.decorView).contains("94.65"))
    }

    @Test
    fun darkThemeRestartsTheDrawerDarkAndStaysAfterARestartUntilLightIsChosen() {
        // This resolves the activity theme's colorPrimary with references followed, so data holds
        // the color value the themes are compared by.
        fun colorPrimary(activity: Activity) =
            TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data
        val drawer = firstRunToDrawer()
        val light = colorPrimary(drawer)
        chooseInDrawer(drawer, R.id.nav_setting)
        drawer.findViewById<CheckBox>(R.id.cb_dark).performClick()

        // Choosing dark starts a new activity. launch builds it from the intent the drawer
        // started.
        val dark = launch(nextStarted(drawer))
        assertEquals(drawer.getColor(R.color.colorBlack), colorPrimary(dark))
        // Launching from the launcher intent and then following its next started activity shows
        // the dark choice outliving a restart.
        val again = launch(nextStarted(launch(launcherIntent())))
        assertEquals(drawer.getColor(R.color.colorBlack), colorPrimary(again))

        chooseInDrawer(again, R.id.nav_setting)
        assertTrue(again.findViewById<CheckBox>(R.id.cb_dark).isChecked)
        again.findViewById<CheckBox>(R.id.cb_light).performClick()
        assertEquals(light, colorPrimary(launch(nextStarted(again))))
    }
}

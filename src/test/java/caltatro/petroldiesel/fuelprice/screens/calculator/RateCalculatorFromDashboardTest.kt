/*
 * Runs the app from first launch to the dashboard, opens New Delhi's card menu and picks the rate
 * calculator. It then checks the conversion in both directions at the server's Indian Oil petrol
 * price. The app is pointed at the local fuel server before each test.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator

import android.view.View
import android.widget.EditText
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.ViewIds
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.launch
import caltatro.petroldiesel.fuelprice.nextStarted
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.tapPopupItem
import caltatro.petroldiesel.fuelprice.texts
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rate calculator from the app's start: dashboard card menu -> calculate rates. */
@RunWith(RobolectricTestRunner::class)
class RateCalculatorFromDashboardTest {

    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun rupeesGiveTheLitresTheServersPriceImpliesAndBack() {
        val drawer = firstRunToDrawer()
        awaitMain { texts(drawer.window.decorView).containsAll(listOf("New Delhi", "94.65")) }
        val menus = ArrayList<View>()
        // The card menu buttons are found by their content description, the show_history string,
        // rather than by visible text.
        drawer.window.decorView.findViewsWithText(menus, drawer.getString(R.string.show_history), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        menus[0].performClick() // New Delhi's card
        tapPopupItem(drawer.getString(R.string.calculate_rates))

        val calculator = launch(nextStarted(drawer))
        assertEquals("New Delhi", calculator.findViewById<TextView>(ViewIds.tv_title).text.toString())
        val rupees = calculator.findViewById<EditText>(R.id.rupeesEditText)
        val litres = calculator.findViewById<EditText>(R.id.quantityEditText)
        // Indian Oil petrol in New Delhi today: 94.65 (see prices.txt).
        rupees.requestFocus()
        // With rupees focused as the driving field, 189.30 / 94.65 = 2.00 litres.
        rupees.setText("189.30")
        ShadowLooper.idleMainLooper()
        assertEquals("2.00", litres.text.toString())

        litres.requestFocus()
        // With litres focused, 3 × 94.65 = 283.95 rupees.
        litres.setText("3")
        ShadowLooper.idleMainLooper()
        assertEquals("283.95", rupees.text.toString())
    }
}

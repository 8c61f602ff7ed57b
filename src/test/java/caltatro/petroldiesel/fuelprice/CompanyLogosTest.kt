package caltatro.petroldiesel.fuelprice

import caltatro.petroldiesel.fuelprice.screens.fuelServer
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company logos of the price rows, loaded through Fresco from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CompanyLogosTest {

    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun theDashboardsPriceRowsShowTheirCompanysLogo() {
        val drawer = firstRunToDrawer()
        awaitMain { texts(drawer.window.decorView).contains("New Delhi") }
        // New Delhi's three companies at least, each row's logo fetched and decoded
        awaitMain { views(drawer.window.decorView).filter { it.isShown }.filterIsInstance<SimpleDraweeView>().let { it.size >= 3 && it.all { logo -> logo.hierarchy.hasImage() } } }
    }
}

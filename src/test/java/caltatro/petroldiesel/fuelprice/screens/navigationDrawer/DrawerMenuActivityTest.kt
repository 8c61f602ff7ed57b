/*
 * Tests that take the app from its first run to the drawer activity, choose a drawer menu item and
 * check what follows. One test checks the mail intent that the contact item starts. The other
 * checks that the remove-ads item only hides the banner once the billing side reports the
 * purchase, and that a failing rewarded video does not bring the banner back. The @Before step
 * points the app at fuelServer before any screen loads.
 */
package caltatro.petroldiesel.fuelprice.screens.navigationDrawer

import android.content.Intent
import android.os.Looper
import android.view.View
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.chooseInDrawer
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.nextStarted
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import com.android.billingclient.api.BillingClient
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The drawer screen's actions, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DrawerMenuActivityTest {

    /**
     * This runs before each test, so the first run's requests already go to fuelServer.
     */
    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun contactStartsAMailToTheSupportAddressWithTheFeedbackSubject() {
        val drawer = firstRunToDrawer()
        chooseInDrawer(drawer, R.id.nav_contact)

        // The started intent carries the mail intent in its EXTRA_INTENT extra, so the test
        // unwraps it first. The !! fails the test if no such extra exists.
        val mail = nextStarted(drawer).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.scheme)
        // For a mailto URI, schemeSpecificPart is the recipient part after "mailto:".
        assertEquals("support@fuelapp.example", mail.data!!.schemeSpecificPart)
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun removeAdsLeavesTheBannerUntilTheStoreReportsThePurchase() {
        val drawer = firstRunToDrawer() as DrawerMenuActivity
        val banner = drawer.findViewById<View>(R.id.adsView)
        // A rewarded video is loading before the purchase, so the end of the test can check that
        // its later failure leaves the banner hidden.
        drawer.fuelRepository.showRewardedAd(true) // as the dashboard's video ad does: a rewarded video loads
        chooseInDrawer(drawer, R.id.nav_remove_ads)

        assertNull(ShadowToast.getTextOfLatestToast()) // the flow started: no "Billing not ready"
        assertEquals(View.VISIBLE, banner.visibility)
        assertFalse(drawer.fuelRepository.isAdsPurchased())

        BillingClient.completePurchase(drawer, "caltatro.petroldiesel.fuelprice.noads")
        // The purchase result reaches the views on the main looper, so the test polls there
        // instead of checking at once.
        awaitMain { banner.visibility == View.GONE }
        assertTrue(drawer.fuelRepository.isAdsPurchased())
        assertFalse(drawer.findViewById<NavigationView>(R.id.navigation).menu.findItem(R.id.nav_remove_ads).isVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the rewarded video's load fails meanwhile
        // The banner stays gone after the failed ad load: the recorded purchase still decides its
        // visibility.
        assertEquals(View.GONE, banner.visibility)
    }
}

package caltatro.petroldiesel.fuelprice.syncAdapter

import android.accounts.AccountManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import android.os.Process
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.manifestService
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.texts
import caltatro.petroldiesel.fuelprice.widgets.WidgetProvider
import fuelserver.FuelServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The background sync, on the account and schedule the splash sets up, run as the framework runs it. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSplashSchedulesTheSyncAndARunStoresTheServersChangedPrices() {
        val server = fuelServer.let { FuelServer.start() } // this test's own (with the keys the shared one set), as its data change
        try {
            server.pointAppHere()
            val drawer = firstRunToDrawer()
            val authority = app.getString(R.string.authority)
            val account = AccountManager.get(app).getAccountsByType(app.getString(R.string.account_type)).single()
            assertEquals(listOf(4 * 3600L), ContentResolver.getPeriodicSyncs(account, authority).map { it.period })
            assertTrue(ContentResolver.getSyncAutomatically(account, authority))
            awaitMain { texts(drawer.window.decorView).containsAll(listOf("New Delhi", "94.65", "87.55")) }

            // Indian Oil's prices in New Delhi change today; the sync framework binds the sync service and starts a sync.
            server.read("price;58;IOC;0;95.10;88.02")
            val intent = Intent("android.content.SyncAdapter")
            val finished = CountDownLatch(1)
            ShadowBinder.setCallingUid(Process.SYSTEM_UID) // the adapter takes calls from the system only
            ISyncAdapter.Stub.asInterface(manifestService(intent).onBind(intent)).startSync(object : ISyncContext.Stub() {
                override fun sendHeartbeat() {}
                override fun onFinished(result: SyncResult) = finished.countDown()
            }, authority, account, Bundle())
            assertTrue(finished.await(10, TimeUnit.SECONDS))
            awaitMain { texts(drawer.window.decorView).containsAll(listOf("New Delhi", "95.10", "88.02")) }

            // The widgets are refreshed a minute after the sync (the drawer's own refresh on the rewrite comes first).
            val settled = System.currentTimeMillis() + 2000
            awaitMain { System.currentTimeMillis() > settled }
            val widgets = ComponentName(app, WidgetProvider::class.java)
            val refreshes = { shadowOf(app).broadcastIntents.count { it.component == widgets && it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE } }
            val before = refreshes()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            assertTrue(refreshes() > before)
        } finally {
            fuelServer.pointAppHere()
            server.stop()
        }
    }
}

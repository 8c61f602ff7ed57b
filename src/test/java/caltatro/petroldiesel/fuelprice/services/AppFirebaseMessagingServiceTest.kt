/*
 * Tests the messaging service that the manifest declares, by starting it with the intents Firebase
 * delivers. A message intent must produce exactly one notification on an existing channel, and
 * tapping it opens DrawerMenuActivity. A new-token intent must store the token in default
 * preferences and send it to fuelServer under the device's ANDROID_ID. Setup runs the first run
 * beforehand, so the app is in the state after its start screens.
 */
package caltatro.petroldiesel.fuelprice.services

import android.app.NotificationManager
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.Settings
import caltatro.petroldiesel.fuelprice.awaitMain
import caltatro.petroldiesel.fuelprice.firstRunToDrawer
import caltatro.petroldiesel.fuelprice.manifestService
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and tokens, as Firebase delivers them to the messaging service the manifest declares. */
@RunWith(RobolectricTestRunner::class)
class AppFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The server is pointed at and ANDROID_ID is set before the first run, so any request made
     * during that run uses both. The token test looks the token up on fuelServer by this same ID.
     */
    @Before
    fun firstRun() {
        fuelServer.pointAppHere()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978") // as a device has
        firstRunToDrawer()
    }

    @Test
    fun aMessageShowsANotificationOnTheAppsChannelThatOpensTheDrawer() {
        deliver(
            Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("gcm.notification.title", "Petrol cheaper")
                .putExtra("gcm.notification.body", "Indian Oil cuts petrol by 0.12 in New Delhi")
        )

        val manager = app.getSystemService(NotificationManager::class.java)
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The notification's channel must already be registered with the notification manager.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals("Petrol cheaper", shadowOf(notification).contentTitle)
        assertEquals("Indian Oil cuts petrol by 0.12 in New Delhi", shadowOf(notification).contentText)
        // Activities the first run started are cleared, so the next started activity can only come
        // from the tap.
        shadowOf(app).clearNextStartedActivities()
        notification.contentIntent.send() // tapped
        assertEquals(DrawerMenuActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewTokenIsStoredAndReachesTheServerWithTheDeviceId() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "push-token-2"))

        // The token reaches the server asynchronously, so the test polls fuelServer under the
        // ANDROID_ID set in firstRun.
        awaitMain { fuelServer.notificationToken("0f1e2d3c4b5a6978") == "push-token-2" }
        assertEquals("push-token-2", PreferenceManager.getDefaultSharedPreferences(app).getString("notification_token", null))
    }

    /** As Firebase delivers: the intent started on the service that the manifest declares for its action. */
    private fun deliver(intent: Intent) = manifestService(intent).onStartCommand(intent, 0, 1)
}

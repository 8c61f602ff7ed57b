/*
 * Turns incoming push messages into a tap-to-open system notification and passes refreshed
 * messaging tokens to the auth repository. onCreate injects that repository before either callback
 * runs. For a message with both a title and a body, onMessageReceived builds an intent to the
 * drawer activity, creates the channel on Android O and later, and posts the notification on it.
 */
package caltatro.petroldiesel.fuelprice.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.data.repositories.AuthRepository
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity

class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Set by AndroidInjection.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("FirebaseMessagingSvc", "onMessageReceived: data = ${remoteMessage.data}")
        Log.d(
            "FirebaseMessagingSvc",
            "onMessageReceived: notification = ${remoteMessage.notification}"
        )

        // Messages lacking a notification title or body, such as data-only messages, post nothing.
        val notificationTitle = remoteMessage.notification?.title ?: return
        val notificationBody = remoteMessage.notification?.body ?: return

        val intent = Intent(this, DrawerMenuActivity::class.java)
        // Clearing the task makes a tap open the drawer activity as the only screen in its task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The request code is the current time truncated to Int, so successive messages usually
        // get distinct pending intents; FLAG_ONE_SHOT lets each fire once.
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_ONE_SHOT
        )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating one whose ID already exists adds no second
        // channel, so repeating this per message is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(FUEL_PRICE_CHANNEL_ID, "Fuel Prices", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Fuel Prices Notifications"
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(
                channel
            )
        }

        val notificationBuilder =
            NotificationCompat.Builder(this, FUEL_PRICE_CHANNEL_ID)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setAutoCancel(true)

        // The fixed ID 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(1, notificationBuilder.build())
    }

    /**
     * Called when the messaging token is refreshed; the new token is passed to the auth repository.
     */
    override fun onNewToken(token: String?) {
        Log.d("FirebaseMessagingSvc", "Refreshed token: $token")
        token?.let { authRepository.updateToken(it) }
    }

    override fun onCreate() {
        super.onCreate()

        AndroidInjection.inject(this)
    }

    companion object {
        private const val FUEL_PRICE_CHANNEL_ID = "fuel_prices"
    }
}

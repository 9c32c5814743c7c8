/*
 * Receives Firebase messaging callbacks and passes service creation, incoming messages and token
 * refreshes to a single Leanplum Firebase handler. On creation it also registers a push customizer
 * with LeanplumPushService.
 */
package jp.jalmebex.leanplummanager

import android.app.Notification
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumFirebaseServiceHandler
import com.leanplum.LeanplumPushNotificationCustomizer
import com.leanplum.LeanplumPushService
import timber.log.Timber

/**
 * firebase messaging setting
 */
class LeanplumMessagingService : FirebaseMessagingService() {
    /**
     * Built on first use in onCreate, so the later message and token callbacks reuse the same
     * handler.
     */
    private val leanplumFirebaseServiceHandler by lazy { LeanplumFirebaseServiceHandler() }

    override fun onCreate() {
        super.onCreate()
        Timber.i("Firebase message oncreate")
        leanplumFirebaseServiceHandler.onCreate(this)

        // Set customizer.
        LeanplumPushService.setCustomizer(object : LeanplumPushNotificationCustomizer {
            override fun customize(
                builder: NotificationCompat.Builder,
                notificationPayload: Bundle?
            ) {
                // Because auto-cancel is set, tapping the notification dismisses it.
                builder.setSmallIcon(R.drawable.ic_notification_small)
                    .setAutoCancel(true)

                // Mark the payload as coming from a notification.
                if (notificationPayload != null) {
                    // Marks the payload so code that reads it can tell it came from a
                    // notification; a null payload gets no flag.
                    notificationPayload.putBoolean("from_notification", true)
                }
            }

            // This platform-builder variant is empty, so no icon or flag is applied on this path.
            override fun customize(
                builder: Notification.Builder,
                notificationPayload: Bundle?,
                notificationStyle: Notification.Style?
            ) {
            }
        })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        // A message with no notification block logs a null link instead of throwing.
        Timber.i("Firebase message received link is " + notification?.link)
        leanplumFirebaseServiceHandler.onMessageReceived(remoteMessage, this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.i("Firebase message received onNewToken")
        leanplumFirebaseServiceHandler.onNewToken(token, this)
    }
}

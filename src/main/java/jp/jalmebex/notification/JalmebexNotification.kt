/*
 * Builds a high-priority notification that shows the given text, and on Android 8.0 and later a
 * channel with the given ID and name. Tapping the notification opens TopActivity with the download
 * deep link as its data, and the notification then dismisses itself. This class only describes the
 * channel; the caller registers it and posts the notification.
 */
package jp.jalmebex.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import jp.jalmebex.R
import jp.jalmebex.activities.TopActivity

class JalmebexNotification(
    private val context: Context,
    private val text: String,
    private val channelId: String,
    private val channelName: String
) {

    /**
     * Create Notification
     */
    fun createNotification(): Notification =
        NotificationCompat
            .Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setContentIntent(createContentIntent())
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            .build()

    /**
     * Get Notification Channel
     */
    fun getNotificationChannel(): NotificationChannel? {
        // Channels exist only from API 26, so older versions get null and the caller skips channel
        // setup.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                lightColor = Color.WHITE
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
        } else null
    }

    /**
     * Create Content Intent
     */
    private fun createContentIntent(): PendingIntent {
        val intent =
            Intent(context, TopActivity::class.java).apply {
                // This limits the intent to components in this app's own package.
                setPackage(context.packageName)
                data = Uri.parse(context.getString(R.string.deeplink_mylist_download))
            }

        return PendingIntent.getActivity(
            context,
            0,
            intent,
            when {
                // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is used alone
                // there. That means the intent is not one-shot from API 31 on, while API 23 to 30
                // get both flags and older versions get only FLAG_ONE_SHOT.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    PendingIntent.FLAG_IMMUTABLE
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                else ->
                    PendingIntent.FLAG_ONE_SHOT
            }
        )
    }
}

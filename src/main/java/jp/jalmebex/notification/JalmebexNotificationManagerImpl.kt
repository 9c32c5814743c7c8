/*
 * Shows a notification only while the app process is in the background. On construction the class
 * registers itself with the process lifecycle and flips a flag on resume and pause. Notify checks
 * that flag, registers the channel once on API 26 and later, then posts the notification.
 */
package jp.jalmebex.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Notification
 */
class JalmebexNotificationManagerImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : LifecycleObserver, JalmebexNotificationManager {

    companion object {
        private const val NOTIFICATION_ID = 1
    }

    /**
     * Starts as false, so a notify call made before the first pause is dropped.
     */
    private var isBackground = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isBackground = true
    }


    /**
     * Notification
     */
    override fun notify(text: String, metaId: Int, channelId: String, channelName: String) {
        if (isBackground.not()) return
        val jalmebexNotification =
            JalmebexNotification(
                context = appContext,
                text = text,
                channelId = channelId,
                channelName = channelName
            )
        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            jalmebexNotification
                .getNotificationChannel()
                ?.let {
                    // The channel is created only when none with this ID exists, so a new name
                    // passed on a later call does not change an existing channel.
                    if (notificationManager.getNotificationChannel(it.id) == null) {
                        notificationManager.createNotificationChannel(it)
                    }
                }
        }
        // A fixed ID means each new notification replaces the previous one instead of stacking.
        notificationManager.notify(
            NOTIFICATION_ID,
            jalmebexNotification.createNotification()
        )
    }
}

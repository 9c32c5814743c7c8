/*
 * Gives the Cast framework its settings: the receiver app id, launch options, and media options
 * that send both the media notification and the expanded controller to EpisodeActivity. Saved
 * sessions resume, the reconnection service is on, and no extra session providers are added.
 */
package jp.jalmebex.cast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import jp.jalmebex.activities.EpisodeActivity

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val receiverId = "YOUR_CAST_RECEIVER_APP_ID"
        // Lets the session launch on Android-based receivers as well.
        val options = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true)
            .build()

        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(EpisodeActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(EpisodeActivity::class.java.name)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId(receiverId)
            .setResumeSavedSession(true)
            .setEnableReconnectionService(true)
            .setLaunchOptions(options)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null leaves the framework with only its default Cast session provider.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null
}

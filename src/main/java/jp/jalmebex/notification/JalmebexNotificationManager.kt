/*
 * Posts a notification with the given text on the named channel.
 */
package jp.jalmebex.notification

/**
 * Notification
 */
interface JalmebexNotificationManager {

    fun notify(text: String, metaId: Int, channelId: String, channelName: String)
}

/*
 * Shared constants for one notification channel, its name and notification ID.
 */
package jp.jalmebex.java

class NotificationInfo {
    companion object {
        const val NOTIFICATION_CHANNEL_ID = "worker_process_id"
        const val NOTIFICATION_NAME = "worker"
        const val NOTIFICATION_ID = 1
    }
}

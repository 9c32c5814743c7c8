/*
 * Turns download service events for one profile into UI updates. A state change refreshes the
 * download snackbar. A finished or failed task posts a notification whose text embeds the episode
 * name, and both branches use the same channel id and name strings, differing only in the message
 * template.
 */
package jp.jalmebex.activities

import jp.jalmebex.R
import jp.jalmebex.downloadsnackbar.DownloadSnackbarState
import jp.jalmebex.videodownloadmanager.VideoDownloadService.DownloadTaskEvent

internal suspend fun TopActivity.handleDownloadTaskEvent(profileId: Int, event: DownloadTaskEvent) {
    when (event) {
        is DownloadTaskEvent.TasksStateChanged -> {
            // Assigns a new state object built from the given profileId and the event's video
            // list, replacing the previous one.
            binding.downloadSnackbarState =
                DownloadSnackbarState(profileId, event.downloadVideos)
        }
        is DownloadTaskEvent.TaskCompleted -> {
            notificationManager.notify(
                String.format(
                    resourceResolver.getString(R.string.notification_download_text),
                    event.episodeName
                ),
                event.metaId,
                resourceResolver.getString(R.string.notification_download_channel_id_v2),
                resourceResolver.getString(R.string.notification_download_channel_name)
            )
        }
        is DownloadTaskEvent.TaskError -> {
            notificationManager.notify(
                String.format(
                    getString(R.string.notification_download_error_text),
                    event.episodeName
                ),
                event.metaId,
                getString(R.string.notification_download_channel_id_v2),
                getString(R.string.notification_download_channel_name)
            )
        }
    }
}

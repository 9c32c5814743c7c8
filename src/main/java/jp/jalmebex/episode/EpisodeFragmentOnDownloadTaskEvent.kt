/*
 * Forwards a download service task event to the fragment's download event handler.
 */
package jp.jalmebex.episode

import jp.jalmebex.videodownloadmanager.VideoDownloadService

internal suspend fun EpisodeFragment.onDownloadTaskEvent(event: VideoDownloadService.DownloadTaskEvent) {
	handleDownloadTaskEvent(event)
}

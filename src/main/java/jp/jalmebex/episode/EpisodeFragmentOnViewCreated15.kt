package jp.jalmebex.episode

import jp.jalmebex.videodownloadmanager.VideoDownloadService

/**
 * Every download task event is forwarded, with no filtering.
 */
private suspend fun EpisodeFragment.onDownloadTaskEvent(event: VideoDownloadService.DownloadTaskEvent) {
	handleDownloadTaskEvent(event)
}

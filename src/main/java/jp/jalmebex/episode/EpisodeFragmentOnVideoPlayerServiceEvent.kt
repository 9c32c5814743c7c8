/*
 * Forwards a video player service client event to the fragment's handler for those events.
 */
package jp.jalmebex.episode

import jp.jalmebex.episode.player.VideoPlayerServiceClient

internal suspend fun EpisodeFragment.onVideoPlayerServiceEvent(event: VideoPlayerServiceClient.Event) {
	handleVideoPlayerServiceEvent(event)
}

/*
 * Builds a player Auth action from a completed-metadata event and sends it to the player view
 * model.
 */
package jp.jalmebex.episode

import jp.jalmebex.episode.player.Action

private suspend fun EpisodeFragment.dispatchAuth(event: EpisodeViewModel.Event) {
	// The cast throws ClassCastException unless the event is CompleteMetaData, so callers must
	// pass only that kind of event.
	val completeMetaData = event as EpisodeViewModel.Event.CompleteMetaData
	playerViewModel.dispatchAction.send(
		Action.Auth(
			completeMetaData.ratingKey,
			completeMetaData.packedEpisodeMeta,
			completeMetaData.isAddedPlaybackSessionId,
			completeMetaData.playStartType,
			true,
			resumeTime
		)
	)
}

package jp.jalmebex.episode

/**
 * Activity events go to the handleEvent overload for that type, with no filtering.
 */
private suspend fun EpisodeFragment.handleActivityEvent(event: EpisodeActivityViewModel.Event) {
	handleEvent(event)
}

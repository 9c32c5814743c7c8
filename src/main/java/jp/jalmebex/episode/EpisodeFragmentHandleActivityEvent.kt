/*
 * Passes an activity view-model event straight to the fragment's own handleEvent.
 */
package jp.jalmebex.episode

internal suspend fun EpisodeFragment.handleActivityEvent(event: EpisodeActivityViewModel.Event) {
	handleEvent(event)
}

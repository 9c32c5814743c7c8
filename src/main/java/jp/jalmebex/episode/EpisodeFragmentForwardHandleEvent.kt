/*
 * Passes an episode view-model event straight to the fragment's own handleEvent.
 */
package jp.jalmebex.episode

internal suspend fun EpisodeFragment.forwardHandleEvent(event: EpisodeViewModel.Event) {
	handleEvent(event)
}

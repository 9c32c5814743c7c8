/*
 * Asks the episode view model to flip the detail view: an expanded view sends a close request, and
 * a collapsed one sends an open request.
 */
package jp.jalmebex.episode

internal suspend fun EpisodeFragment.dispatchDetailToggle(isExpanded: Boolean) {
	if (isExpanded) {
		viewModel.dispatchAction.send(EpisodeViewModel.Action.RequestDetailClose)
	} else {
		viewModel.dispatchAction.send(EpisodeViewModel.Action.RequestDetailOpen)
	}
}

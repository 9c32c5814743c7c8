package jp.jalmebex.episode

/**
 * isChecked is passed through unchanged as the requested full-screen state.
 */
private suspend fun EpisodeFragment.toggleFullScreen(isChecked: Boolean) {
	updateFullScreen(isChecked)
}

/*
 * Applies a checked state to full-screen mode through updateFullScreen.
 */
package jp.jalmebex.episode

internal suspend fun EpisodeFragment.toggleFullScreen(isChecked: Boolean) {
	updateFullScreen(isChecked)
}

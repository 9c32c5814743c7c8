/*
 * Emits a landscape orientation request first, then sets the screen manager to full screen.
 */
package jp.jalmebex.episode.player

class FullScreenLandscapeSetter(
    private val viewModel: VideoPlayerViewModel
) {

    suspend operator fun invoke() {
        viewModel._event.emit(Event.RequestOrientationLandscape)
        viewModel.screenManager.setFullScreen(true)
    }
}

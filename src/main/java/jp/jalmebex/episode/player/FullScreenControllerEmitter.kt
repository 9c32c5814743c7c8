/*
 * Emits ShowController with the view model's controller playing state, treating a missing
 * controller as not playing.
 */
package jp.jalmebex.episode.player

class FullScreenControllerEmitter(
    private val viewModel: VideoPlayerViewModel
) {

    suspend operator fun invoke() {
        viewModel._event.emit(
            Event.ShowController(
                (viewModel.strPlayBackController?.isPlaying ?: false)
            )
        )
    }
}

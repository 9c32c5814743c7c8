/*
 * Switches the view model's state to Playing, then emits on its event flow the controller,
 * audio-focus, tracking and beacon events that go with playback start.
 */
package jp.jalmebex.episode.player

class PlaybackStartEmitter(
    private val viewModel: VideoPlayerViewModel
) {

    suspend operator fun invoke() {
        // State moves to Playing before any of the events below are emitted.
        viewModel._state.emit(
            viewModel.state.value.copy(
                playbackState = State.PlaybackState.Playing
            )
        )

        viewModel._event.emit(Event.ShowController(true))
        viewModel._event.emit(Event.RequestAudioFocus)
        viewModel._event.emit(Event.TrackPlayScreen)
        viewModel._event.emit(Event.StartTrackVideoBeacon)
        viewModel._event.emit(Event.TrackPlayStart(false))
    }
}

/*
 * Emits a ShowController event on the view model's event flow, carrying whether the given
 * controller is currently playing.
 */
package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.player.STRPlayBackController

class BackwardButtonEventEmitter(
    private val viewModel: VideoPlayerViewModel,
    private val controller: STRPlayBackController
) {

    suspend operator fun invoke() {
        viewModel._event.emit(Event.ShowController(controller.isPlaying))
    }
}

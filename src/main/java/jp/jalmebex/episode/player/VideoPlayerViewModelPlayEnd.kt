/*
 * Handles playback reaching its end: resets state to Idle, marks the next playback as a first
 * play, then emits controller, finished and tracking events in that order.
 */
package jp.jalmebex.episode.player

class VideoPlayerViewModelPlayEnd(private val self: VideoPlayerViewModel) {

    suspend operator fun invoke() {
        self._state.emit(
            self.state.value.copy(
                playbackState = State.PlaybackState.Idle
            )
        )
        self.isFirstPlay = true
        self._event.emit(Event.ShowController(isPlaying = false))
        // Next-screen display is always requested; continuity and deletion come from the use case
        // and view model.
        self._event.emit(
            Event.FinishedVideo(
                isContinuous = self.useCase.isContinuous(),
                isShowNextScreen = true,
                isDeleteVideo = self.checkDeleteVideoWatched(),
                false
            )
        )

        // 再生終了イベントの送信
        self._event.emit(Event.TrackPlayEndEvent)
    }
}

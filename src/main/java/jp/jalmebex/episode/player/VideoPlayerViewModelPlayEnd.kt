package jp.jalmebex.episode.player

class VideoPlayerViewModelPlayEnd(private val self: VideoPlayerViewModel) {

    suspend operator fun invoke() {
        // Resets to Idle with isFirstPlay true before any end-of-playback event is emitted.
        self._state.emit(
            self.state.value.copy(
                controlState = State.PlaybackState.Idle,
                isFirstPlay = true
            )
        )
        self._event.emit(Event.ShowController(isShow = false))
        // Sent after the controller is hidden. The tracking event goes last.
        self._event.emit(
            Event.FinishedVideo(
                isContinuousPlayback = self.useCase.isContinuous(),
                isVideoPlaybackEnd = true,
                isDeleteDownloadVideo = self.checkDeleteVideoWatched(),
                false
            )
        )

        // 再生終了イベントの送信
        self._event.emit(Event.TrackPlayEndEvent)
    }
}

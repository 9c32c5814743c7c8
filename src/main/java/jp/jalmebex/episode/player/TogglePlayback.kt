package jp.jalmebex.episode.player

internal suspend fun VideoPlayerViewModel.togglePlayback() {
    // Any state other than Playing starts playback.
    if (state.value.playbackState is State.PlaybackState.Playing) {
        _state.emit(
            // Only the third State property changes; it is set to true before pausing.
            state.value.let { current ->
                current.copy(current.component1(), current.component2(), true)
            }
        )
        // With no controller attached, the flag above still stays set.
        strPlayBackController?.pause()
    } else {
        strPlayBackController?.play()
    }
}

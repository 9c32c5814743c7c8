/*
 * Starts a seek-bar drag by marking the state as seeking and updating the player UI.
 */
package jp.jalmebex.episode.player

internal suspend fun VideoPlayerViewModel.seekBarStartTrackingTouch() {
    // copy keeps every other state field, and isSeeking stays true until seekBarStopTrackingTouch.
    _state.emit(state.value.copy(
        isSeeking = true
    ))

    /** シークサムネイルとコントローラーの表示を更新 */
    _event.emit(Event.ShowSeekThumbnailView)
    _event.emit(Event.ShowController(isPlaying = strPlayBackController?.isPlaying() == true))
    // Captions stay off while the user drags.
    _event.emit(Event.UpdateClosedCaptionEnabled(isEnabled = false))
}

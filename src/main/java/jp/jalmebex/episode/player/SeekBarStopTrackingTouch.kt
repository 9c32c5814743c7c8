package jp.jalmebex.episode.player

import kotlinx.coroutines.flow.first

internal suspend fun VideoPlayerViewModel.seekBarStopTrackingTouch() {
    // Resetting isSeekThumbnailVisible along with isSeeking keeps the thumbnail from showing again
    // after release.
    _state.emit(state.value.copy(
        isSeeking = false,
        isSeekThumbnailVisible = false
    ))

    /** シークサムネイルとコントローラーの表示を更新 */
    _event.emit(Event.HideSeekThumbnailView)
    // A null controller counts as not playing.
    _event.emit(Event.ShowController(isPlaying = strPlayBackController?.isPlaying() == true))

    /** シーク後のクローズキャプション設定を適用 */
    _event.emit(Event.UpdateClosedCaptionEnabled(
        isClosedCaptionEnabled = useCase.closedCaptionAsFlow.first() == "日本語[cc]"
    ))
}

/*
 * Ends a seek-bar drag by clearing isSeeking, hiding the thumbnail, refreshing the controller and
 * restoring captions.
 */
package jp.jalmebex.episode.player

import kotlinx.coroutines.flow.first

internal suspend fun VideoPlayerViewModel.seekBarStopTrackingTouch() {
    _state.emit(state.value.copy(
        isSeeking = false
    ))

    /** シークサムネイルとコントローラーの表示を更新 */
    _event.emit(Event.HideSeekThumbnailView)
    // A null controller is reported as not playing.
    _event.emit(Event.ShowController(isPlaying = strPlayBackController?.isPlaying() == true))

    /** シーク後のクローズキャプション設定を適用 */
    _event.emit(Event.UpdateClosedCaptionEnabled(
        isEnabled = useCase.getClosedCaptionAsFlow().first() == "日本語[cc]"
    ))
}

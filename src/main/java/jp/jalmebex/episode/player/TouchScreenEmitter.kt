/*
 * Emits a touch event whose flag is true only when the controller exists and is playing.
 */
package jp.jalmebex.episode.player

internal suspend fun VideoPlayerViewModel.emitTouchScreen() {
    _event.emit(Event.TouchScreen(strPlayBackController?.isPlaying() == true))
}

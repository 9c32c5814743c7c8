/*
 * Emits an event asking the UI to switch to portrait orientation.
 */
package jp.jalmebex.episode.player

internal suspend fun VideoPlayerViewModel.requestPortraitOrientation() {
    _event.emit(Event.RequestOrientationPortrait)
}

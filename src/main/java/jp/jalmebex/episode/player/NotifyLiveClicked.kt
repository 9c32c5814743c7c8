/*
 * Emits the live-clicked event on the view model's event flow.
 */
package jp.jalmebex.episode.player

internal suspend fun VideoPlayerViewModel.notifyLiveClicked() {
    _event.emit(Event.OnLiveClicked)
}

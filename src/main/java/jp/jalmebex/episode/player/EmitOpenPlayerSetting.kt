/*
 * Emits an event to open player settings; with no media both option flags are false, and the third
 * is false while casting.
 */
package jp.jalmebex.episode.player

internal suspend fun VideoPlayerViewModel.emitOpenPlayerSetting() {
    _event.emit(
        Event.OpenPlayerSetting(media?.enableRateChange ?: false,
                                media?.enableClosedCaption ?: false,
                                !state.value.isCast)
    )
}

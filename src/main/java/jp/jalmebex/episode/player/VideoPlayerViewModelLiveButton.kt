/*
 * Emits a ShowLiveButton event whose flag is the playback controller's isLive, read at the moment
 * of the call.
 */
package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.player.STRPlayBackController

class VideoPlayerViewModelLiveButton(
    private val self: VideoPlayerViewModel,
    private val controller: STRPlayBackController
) {

    suspend operator fun invoke() {
        self._event.emit(Event.ShowLiveButton(controller.isLive))
    }
}

/*
 * Sends the seekbar progress, widened to Long, together with the controller's current duration as
 * one update event.
 */
package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.player.STRPlayBackController

internal suspend fun VideoPlayerViewModel.emitSeekbarProgress(
    progress: Int,
    controller: STRPlayBackController,
) {
    _event.emit(Event.UpdateProgressSeekbar(progress.toLong(), controller.msDuration))
}

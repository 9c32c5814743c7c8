/*
 * Emits a FirstPlayedVideo event for the episode meta, tagged with whether the view model is
 * playing offline.
 */
package jp.jalmebex.episode.player

class VideoPlayerViewModelFirstPlayed(
    private val self: VideoPlayerViewModel,
    private val meta: PackedEpisodeMeta
) {

    suspend operator fun invoke() {
        self._event.emit(
            Event.FirstPlayedVideo(
                metaId = meta.metaId,
                isOfflinePlay = self.isOfflinePlay
            )
        )
    }
}

/*
 * Sends an auth action that resumes playback; when auto-playing, it first waits until adding to
 * history has completed.
 */
package jp.jalmebex.episode.player

import kotlinx.coroutines.flow.first

internal suspend fun VideoPlayerViewModel.resendAuth(
    isAutoPlay: Boolean,
    packedMeta: PackedEpisodeMeta,
    isAddedPlaybackSessionId: Boolean,
) {
    if (isAutoPlay) {
        // Suspends until CompletedAddHistory is emitted, so auth is sent only after history is
        // added.
        event.first { it == Event.CompletedAddHistory }
    }
    dispatchAction.send(
        Action.Auth(
            ratingKey,
            packedMeta,
            isAddedPlaybackSessionId,
            PlayStartType.RESUME,
            isAutoPlay,
            -1L,
        )
    )
}

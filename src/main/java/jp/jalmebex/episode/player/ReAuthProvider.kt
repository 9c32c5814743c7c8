/*
 * Requests re-authorization for the current episode, reading the metaId and session id from the
 * viewModel when called. If packedEpisodeMeta is null, metaId 0 is sent.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.ReAuth
import kotlinx.coroutines.flow.Flow

internal class ReAuthProvider(
    private val viewModel: VideoPlayerViewModel
) {
    operator fun invoke(
        appId: Int?,
        token: UserToken?
    ): Flow<ReAuth> {
        return viewModel.useCase.reAuth(
            userId = appId,
            userToken = token,
            metaId = viewModel.packedEpisodeMeta?.metaId ?: 0,
            playbackSessionId = viewModel.playbackSessionId
        )
    }
}

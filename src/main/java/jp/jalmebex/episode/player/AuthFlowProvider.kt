/*
 * Builds the flow that pairs an availability check with a playback authorization, both keyed on
 * the metaId of an Action.Auth. The viewModel supplies the use case and the current playback
 * session id, and AuthResultHandler consumes the resulting pair.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class AuthFlowProvider(
    private val viewModel: VideoPlayerViewModel,
    private val action: Action
) {
    operator fun invoke(
        appId: Int?,
        token: UserToken?
    ): Flow<Pair<Boolean, PlayAuth>> {
        // The action must be an Action.Auth, or each cast throws ClassCastException.
        val checkAvailability = viewModel.useCase.checkAvailability(
            metaId = (action as Action.Auth).packedMeta.metaId
        )

        val authFlow = viewModel.useCase.auth(
            userId = appId,
            userToken = token,
            metaId = (action as Action.Auth).packedMeta.metaId,
            playbackSessionId = viewModel.playbackSessionId,
            isAddedPlaybackSessionId = (action as Action.Auth).isAddedPlaybackSessionId,
            mediaId = (action as Action.Auth).packedMeta.mediaId,
            isResumePlay = (action as Action.Auth).playStartType == PlayStartType.RESUME
        )

        // combine emits nothing until both flows have emitted once, then emits a fresh pair
        // whenever either one emits again.
        return combine(checkAvailability, authFlow) { availabilityCheck, playAuth ->
            availabilityCheck to playAuth
        }
    }
}

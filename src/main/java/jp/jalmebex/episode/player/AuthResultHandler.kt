/*
 * Routes the pair built by AuthFlowProvider: a true availability result passes the authorization
 * and the Action.Auth fields to the viewModel, and a false one reports an error.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.playback.PlayAuth

internal class AuthResultHandler(
    private val viewModel: VideoPlayerViewModel,
    private val action: Action
) {
    suspend operator fun invoke(pair: Pair<Boolean, PlayAuth>) {
        val (contractActive, playAuth) = pair

        if (contractActive) {
            viewModel.processPlayAuth(
                playAuth = playAuth,
                packedEpisodeMeta = (action as Action.Auth).packedMeta,
                ratingKey = (action as Action.Auth).ratingKey,
                playStartType = (action as Action.Auth).playStartType,
                isAutoPlay = (action as Action.Auth).isAutoPlay,
                resumeTime = (action as Action.Auth).resumeTime
            )
        } else {
            // A failed availability check is reported as an invalid device time, not as an
            // authorization error.
            viewModel.sendError(Result.Error.DeviceTimeInvalid)
        }
    }
}

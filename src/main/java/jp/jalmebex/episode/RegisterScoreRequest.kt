/*
 * Turns a user id and token into the use case's score-registration Boolean flow.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

internal class RegisterScoreRequest(
    private val viewModel: EpisodeViewModel,
    private val action: EpisodeViewModel.Action,
) : (Int?, UserToken) -> Flow<Boolean> {
    override fun invoke(integer: Int?, token: UserToken): Flow<Boolean> {
        // The action must be RegisterScore, or this cast throws. The smart cast then lets score be
        // read.
        return viewModel.episodeUseCase.registScore(
            userId = integer,
            userToken = token,
            metaId = (action as EpisodeViewModel.Action.RegisterScore).metaId,
            score = action.score
        )
    }
}

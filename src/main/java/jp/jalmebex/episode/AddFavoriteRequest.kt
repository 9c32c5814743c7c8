/*
 * Turns a user id and token into the use case's add-favorite Boolean flow.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

internal class AddFavoriteRequest(
    private val viewModel: EpisodeViewModel,
    private val action: EpisodeViewModel.Action,
) : (Int?, UserToken?) -> Flow<Boolean> {
    override fun invoke(integer: Int?, token: UserToken?): Flow<Boolean> {
        // The action must be AddFavorite, or this cast throws ClassCastException when invoked.
        return viewModel.episodeUseCase.addFavorite(
            userId = integer,
            userToken = token,
            modelId = (action as EpisodeViewModel.Action.AddFavorite).metaIdForFavorite
        )
    }
}

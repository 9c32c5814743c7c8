/*
 * Continues a flow from a Boolean: true relays every value from the repository's add call for the
 * stored user, token and model, and false fails the flow with an exception.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.android.AnonymousException
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AddFavoriteFlatMapLatest(
    private val useCase: EpisodeUseCaseImpl,
    private val userId: Int?,
    private val userToken: UserToken?,
    private val modelId: Int
) : suspend (FlowCollector<Boolean>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, succeeded: Boolean) {
        with(collector) {
            if (succeeded) {
                emitAll(useCase.userFavoriteRepository.add(userId, userToken, modelId))
            } else {
                // Throwing ends the collecting flow, so the collector gets nothing for this input.
                throw AnonymousException.AnonymousTryFavoriteException
            }
        }
    }
}

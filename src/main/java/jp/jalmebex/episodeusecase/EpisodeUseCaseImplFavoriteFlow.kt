/*
 * Picks the favorite-status stream: logged-in users query the repository, with any upstream
 * failure turned into false, while logged-out users get a single false.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal fun EpisodeUseCaseImpl.favoriteFlow(
    loggedIn: Boolean,
    userId: Int?,
    userToken: UserToken?,
    metaId: Int,
): Flow<Boolean> = if (loggedIn) {
    userFavoriteRepository.isFavorite(userId, userToken, metaId)
        .catch { e ->
            emitFalseOnError(e)
        }
} else {
    flowOf(false)
}

/*
 * Turns the flag and user into a favorite-state Flow, asking the repository only when flagged.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal fun ProgramUseCaseImpl.favoriteFlow(
    isFlagged: Boolean,
    userId: Int?,
    userToken: UserToken,
    modelId: Int
): Flow<Boolean> =
    if (isFlagged) {
        // An upstream error emits false, then the flow completes.
        userFavoriteRepository.isFavorite(userId, userToken, modelId)
            .catch { emit(false) }
    } else {
        flowOf(false)
    }

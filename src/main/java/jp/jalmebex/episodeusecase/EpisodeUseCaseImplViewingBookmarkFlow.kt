/*
 * Picks the viewing-bookmark stream: logged-in users fetch details for the given meta IDs, with
 * failures becoming null, while logged-out users get one null.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal fun EpisodeUseCaseImpl.viewingBookmarkFlow(
    loggedIn: Boolean,
    userId: Int?,
    userToken: UserToken?,
    metaIds: List<Int>,
): Flow<ViewingBookMarks?> = if (loggedIn) {
    userViewingBookmarkRepository.getBookmarkDetail(userId, userToken, metaIds)
        .catch<ViewingBookMarks?> { e ->
            emitNullOnError(e)
        }
} else {
    flowOf(null)
}

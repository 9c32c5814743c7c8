/*
 * Wraps the bookmark lookup for meta ids in a Flow, calling the repository only when flagged, else
 * emitting null.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal fun ProgramUseCaseImpl.viewingBookmarkFlow(
    isFlagged: Boolean,
    userId: Int?,
    userToken: UserToken,
    metaIds: List<Int>
): Flow<ViewingBookMarks?> =
    if (isFlagged) {
        // Errors emit null instead; the type argument widens the element to nullable.
        userViewingBookmarkRepository.getBookmarkDetail(userId, userToken, metaIds)
            .catch<ViewingBookMarks?> { emit(null) }
    } else {
        flowOf(null)
    }

/*
 * Contract for listing, looking up, adding and deleting viewing bookmarks, with each operation
 * returning a Flow.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks

import kotlinx.coroutines.flow.Flow

interface UserViewingBookmarkRepository {
    /**
     * A caller that passes only the ids and schema ids gets page 1 with a limit of 12 and no total
     * count. In that case lastEvaluatedKey is null.
     */
    fun getViewingBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaSchemaIds: String,
        page: Int = 1,
        limit: Int? = 12,
        withTotalCount: Boolean = false,
        lastEvaluatedKey: String? = null
    ): Flow<ViewingBookMarks>

    fun getBookmarkDetail(
        userId: Int?,
        userToken: UserToken?,
        metaIds: List<Int>
    ): Flow<ViewingBookMarks>

    fun addViewingBookmark(
        userToken: UserToken?,
        activeUserId: Int,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int,
        currentPosition: Int,
        isSeriesTitle: Boolean
    ): Flow<Unit>

    /**
     * Emits a Boolean outcome, unlike the read methods, which emit bookmark data.
     */
    fun deleteViewingBookmarks(
        userId: Int?,
        userToken: UserToken?,
        metaIds: List<Int>
    ): Flow<Boolean>
}

/*
 * Declares the viewing-history operations: fetching a page of histories, deleting entries by meta
 * IDs, and adding one entry with its playback position and an end-reached flag. Each operation
 * returns a Flow, and fetch defaults lastEvaluatedKey to null, so callers may omit it.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.history.History
import kotlinx.coroutines.flow.Flow

interface UserViewingHistoryRepository {
    /**
     * Fetch viewing histories from the API.
     */
    fun fetchViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        sortOrder: String,
        lastEvaluatedKey: String? = null
    ): Flow<History>

    /**
     * Delete viewing history(by metaId).
     */
    fun deleteViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        metaIds: List<Int>
    ): Flow<Boolean>

    /**
     * Add viewing history(by metaId).
     */
    fun addViewingHistory(
        userToken: UserToken?,
        activeUserId: Int,
        metaId: Int,
        leadSeasonId: Int,
        viewingDeviceId: String?,
        psid: String?,
        currentPosition: Int,
        isReachedToEnd: Boolean
    ): Flow<Unit>
}

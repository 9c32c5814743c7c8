/*
 * Records a user access-history entry and reports completion as a Flow.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

interface UserAccessHistoryRepository {
    /**
     * アクセス履歴を追加
     */
    fun addAccessHistory(userToken: UserToken?): Flow<Unit>
}

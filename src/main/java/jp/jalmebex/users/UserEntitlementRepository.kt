/*
 * Fetches a user's entitlement for the given list of right ids, returned as a Flow.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.entitlement.Entitlement
import kotlinx.coroutines.flow.Flow

interface UserEntitlementRepository {

    /**
     * ユーザーの権限を取得する
     */
    fun fetch(userToken: UserToken?, rightIds: List<Int>): Flow<Entitlement>
}

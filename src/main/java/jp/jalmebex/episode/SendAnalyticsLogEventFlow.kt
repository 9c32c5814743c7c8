/*
 * Ignores the token and returns a flow that emits only the given user id, and emits it even when
 * the id is null.
 */
package jp.jalmebex.episode

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * ユーザーIDをそのままFlowとして流す
 */
object SendAnalyticsLogEventFlow : (Int?, UserToken?) -> Flow<Int?> {
    override operator fun invoke(uid: Int?, token: UserToken?): Flow<Int?> {
        return flowOf(uid)
    }
}

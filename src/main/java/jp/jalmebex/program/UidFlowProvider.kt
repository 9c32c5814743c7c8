/*
 * Wraps the given uid, possibly null, in a one-value flow; the user token is ignored.
 */
package jp.jalmebex.program

import jp.jalmebex.model.auth.UserToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal object UidFlowProvider {
    operator fun invoke(
        uid: Int?,
        user: UserToken?,
    ): Flow<Int?> = flowOf(uid)
}

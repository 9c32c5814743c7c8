/*
 * Contract for refreshing a user token, checking whether it is valid and fetching a one-time
 * token; the check and the one-time token arrive as flows.
 */
package jp.jalmebex.token

import jp.jalmebex.model.auth.TokenCheckResult
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

interface TokenRepository {
    suspend fun refreshUserToken(oldUserToken: UserToken?): UserToken

    suspend fun isUserTokenValid(oldUserToken: UserToken?): Flow<TokenCheckResult>

    suspend fun getPublishOneTimeToken(oldUserToken: UserToken?): Flow<String>?
}

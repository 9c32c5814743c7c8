/*
 * Logs a user in with account and password and returns the resulting UserToken.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

interface UserAuthRepository {
    fun login(account: String, password: String): Flow<UserToken>
}

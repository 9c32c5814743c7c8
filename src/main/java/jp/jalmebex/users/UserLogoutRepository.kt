/*
 * Declares a logout operation that yields a Boolean flow for a possibly-null token.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

interface UserLogoutRepository {
    suspend fun logout(
        userToken: UserToken?,
    ): Flow<Boolean>
}

/*
 * Declares login by account and password or by one-time token, each emitting a UserToken as a
 * Flow, plus app-config lookup and master-data fetch.
 */
package jp.jalmebex.loginusecase

import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.master.Master
import kotlinx.coroutines.flow.Flow

interface LoginUseCase {
    fun login(account: String, password: String): Flow<UserToken>

    suspend fun getConfig(): AppsConfig?

    fun fetchMaster(): Flow<Master>

    fun checkOnetimeToken(onetimeToken: String): Flow<UserToken>
}

/*
 * Declares suspending account operations: login state, the trial meta id and confirmation-video
 * checks, profile and config lookup, and connectivity, with logout and master fetching returned as
 * Flows.
 */
package jp.jalmebex.accountusecase

import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.userme.Profile
import kotlinx.coroutines.flow.Flow

interface AccountUseCase {
    suspend fun isLoggedIn():Boolean

    suspend fun getTrialMetaId():Int?

    suspend fun showConfirmationVideo():Boolean

    suspend fun getProfile(): Profile?

    suspend fun logout(): Flow<Boolean>

    suspend fun getConfig():AppsConfig?

    suspend fun isConnected():Boolean

    suspend fun fetchMaster():Flow<Master>
}

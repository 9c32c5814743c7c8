/*
 * Wraps account actions around stored preferences, a logout repository, a connection monitor and a
 * master repository. Config and profile are read from preference storage, and the trial check is
 * derived from the stored config. Logout and master fetching return flows whose side effects,
 * clearing user data and caching the master, run only while a caller collects them.
 */
package jp.jalmebex.accountusecase

import javax.inject.Inject

import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.connectionmanager.ConnectionState
import jp.jalmebex.master.MasterRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.users.UserLogoutRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class AccountUseCaseImpl @Inject constructor(private val sharedPreferenceRepository: PreferenceRepository,
                                             private val userLogoutRepository: UserLogoutRepository,
                                             private val connectionManager: ConnectionManager,
                                             private val masterRepository: MasterRepository
) : AccountUseCase {

    override suspend fun getConfig(): AppsConfig? {
        return sharedPreferenceRepository.getObject(PreferenceKey.CONFIG,
                AppsConfig::class.java)
    }

    override suspend fun getProfile(): Profile? {
        return sharedPreferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE,
                Profile::class.java)
    }

    override suspend fun logout(): Flow<Boolean> {
        val userToken = sharedPreferenceRepository.getObject(PreferenceKey.USER_TOKEN,
                UserToken::class.java)
        // The token is read before the flow is built; stored user data is cleared only when a
        // result of true is emitted, and only during collection.
        return userLogoutRepository.logout(userToken).onEach { result ->
            if (result)
                sharedPreferenceRepository.deleteUserData()
        }
    }

    override suspend fun isLoggedIn(): Boolean {
        return sharedPreferenceRepository.isLoggedIn()
    }

    override suspend fun isConnected(): Boolean {
        // Uses just the first state the flow emits, suspending until one arrives; any state other
        // than Connect counts as not connected.
        return connectionManager.connectionState
            .map { it is ConnectionState.Connect }.first()
    }

    override suspend fun showConfirmationVideo(): Boolean {
        var isShow = false
        // Any non-null trial id, including 0, makes this true.
        if (getTrialMetaId() != null) {
            isShow = true
        }
        return isShow
    }

    override suspend fun getTrialMetaId(): Int? {
        val config = getConfig()
        // A missing config, metaDetail or trial all give null.
        return config?.metaDetail?.trial
    }

    override suspend fun fetchMaster(): Flow<Master> {
        return masterRepository.fetch().catch {
            // Fall back to the cached master; rethrow when none is stored
            val master = sharedPreferenceRepository.getObject(PreferenceKey.MASTER,
                    Master::class.java) ?: throw it
            Timber.e("Error occurred : $it \n but it has master in preference : $master")
            emit(master)
        }.onEach { master ->
            sharedPreferenceRepository.putObject(PreferenceKey.MASTER, master)
        }
    }
}

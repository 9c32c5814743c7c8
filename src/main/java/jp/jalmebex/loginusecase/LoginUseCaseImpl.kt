/*
 * Signs a user in by account and password or by one-time token, stores the resulting UserToken in
 * preferences, records an access-history entry, then hands the token back downstream. It also
 * reads the stored app config and fetches master data, caching each master it gets and falling
 * back to the cached one when the fetch fails.
 */
package jp.jalmebex.loginusecase

import jp.jalmebex.master.MasterRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.master.Master
import jp.jalmebex.onetimetoken.OnetimeTokenRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.users.UserAccessHistoryRepository
import jp.jalmebex.users.UserAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber
import javax.inject.Inject

class LoginUseCaseImpl @Inject constructor(
    private val userAuthRepository: UserAuthRepository,
    private val onetimeTokenRepository: OnetimeTokenRepository,
    private val preferenceRepository: PreferenceRepository,
    private val userAccessHistoryRepository: UserAccessHistoryRepository,
    private val masterRepository: MasterRepository
) : LoginUseCase {

    override fun login(account: String, password: String): Flow<UserToken> =
        userAuthRepository.login(account, password)
            .onEach {
                // The token is stored before addAccessHistory is called, so it stays saved even if
                // recording history fails.
                preferenceRepository.putObject(
                    PreferenceKey.USER_TOKEN,
                    it
                )
            }
            .transformLatest { userToken ->
                emitAll(userAccessHistoryRepository.addAccessHistory(userToken).map {
                    // Each history emission is replaced by the token, so the caller receives the
                    // token once per emission; transformLatest cancels a pending history call when
                    // a newer token arrives.
                    userToken
                })
            }

    /**
     * The checked one-time token value is wrapped in a UserToken, then follows the same
     * store-then-record path as login.
     */
    override fun checkOnetimeToken(onetimeToken: String): Flow<UserToken> =
        onetimeTokenRepository.checkOnetimeToken(onetimeToken)
            .map { UserToken(it) }
            .onEach { preferenceRepository.putObject(PreferenceKey.USER_TOKEN, it) }
            .transformLatest { userToken ->
                emitAll(userAccessHistoryRepository.addAccessHistory(userToken).map {
                    userToken
                })
            }

    override suspend fun getConfig(): AppsConfig? =
        preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)

    override fun fetchMaster(): Flow<Master> =
        masterRepository.fetch().catch { e ->
            // Fall back to the cached master; rethrow when none is stored
            this@LoginUseCaseImpl.preferenceRepository.run {
                getObject(PreferenceKey.MASTER, Master::class.java)
            }?.also { master ->
                Timber.e("Error occurred : $e \n but it has master in preference : $master")
                emit(master)
            } ?: throw e
        }.onEach {
            // This sits after catch, so a fallback master from preferences is also written back
            // under MASTER.
            preferenceRepository.putObject(PreferenceKey.MASTER, it)
        }
}

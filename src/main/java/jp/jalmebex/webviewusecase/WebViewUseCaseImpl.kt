/*
 * Implements the web view use case by delegating to repositories. The three suspend getters read
 * typed objects from the preference store, and the meta and advertising flows come straight from
 * their repositories. The Google methods go through the Google auth repository. Only loginGoogle
 * writes to preferences, and it finishes those writes before it records access history.
 */
package jp.jalmebex.webviewusecase

import javax.inject.Inject
import jp.jalmebex.advertisings.AdvertisingRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.advertisings.Advertising
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.users.UserAccessHistoryRepository
import jp.jalmebex.users.UserAuthGoogleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class WebViewUseCaseImpl @Inject constructor(
    private val sharedPreferenceRepository: PreferenceRepository,
    private val advertisingRepository: AdvertisingRepository,
    private val metaRepository: MetaRepository,
    private val userAuthGoogleRepository: UserAuthGoogleRepository,
    private val userAccessHistoryRepository: UserAccessHistoryRepository
) : WebViewUseCase {

    /**
     * Reads the object stored under USER_TOKEN, which loginGoogle writes in this class, so a read
     * after a completed login returns that login's token.
     */
    override suspend fun getUserToken(): UserToken? {
        return sharedPreferenceRepository.getObject(
            PreferenceKey.USER_TOKEN,
            UserToken::class.java
        )
    }

    /**
     * Reads the object stored under ACTIVE_USER_PROFILE, which loginGoogle fills from the user in
     * the auth response.
     */
    override suspend fun getProfile(): Profile? {
        return sharedPreferenceRepository.getObject(
            PreferenceKey.ACTIVE_USER_PROFILE,
            Profile::class.java
        )
    }

    override suspend fun getAppsConfig(): AppsConfig? {
        return sharedPreferenceRepository.getObject(
            PreferenceKey.CONFIG,
            AppsConfig::class.java
        )
    }

    override fun fetchMeta(metaId: Int): Flow<HomeMeta> {
        return metaRepository
            .getHomeMeta(metaId)
    }

    override fun getAdvertisingUrl(advertiseId: Int): Flow<Advertising> {
        return advertisingRepository
            .getAdvertise(advertiseId)
            .map { it }
    }

    // Saves the logged-in token and profile, then records the access with that token.
    override fun loginGoogle(accessToken: String) = userAuthGoogleRepository
        .login(accessToken)
        .map { authData ->
            val userToken = UserToken(authData)
            // Both writes run inside map, so they happen only while the flow is collected, once
            // for each login emission.
            val userProfile = authData.user.toProfile()
            sharedPreferenceRepository.putObject(
                PreferenceKey.USER_TOKEN,
                userToken
            )
            sharedPreferenceRepository.putObject(
                PreferenceKey.ACTIVE_USER_PROFILE,
                userProfile
            )
            // The token is emitted only after both writes, so the access history step never gets a
            // token that has not been saved yet.
            userToken
        }.flatMapLatest { userToken ->
            userAccessHistoryRepository.addAccessHistory(userToken)
        }

    /**
     * Passes the caller's token straight to the repository and writes nothing to preferences, so
     * the stored token and profile stay unchanged.
     */
    override fun connectGoogle(
        userId: Int,
        userToken: UserToken,
        accessToken: String,
    ) = userAuthGoogleRepository.connect(userId, userToken, accessToken)

    /**
     * Reduces each repository response to its result field and drops everything else.
     */
    override fun checkGoogleAccountConnected(accessToken: String): Flow<Boolean> =
        userAuthGoogleRepository
            .checkGoogleAccountConnected(accessToken)
            .map { it.result }
}

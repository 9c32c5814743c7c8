/*
 * Defines what the web view layer relies on: suspend getters for the stored user token, profile
 * and apps config, plus flows for home meta, advertising, Google login, linking a Google account
 * to a user, and checking whether a Google account is already connected.
 */
package jp.jalmebex.webviewusecase

import jp.jalmebex.model.advertisings.Advertising
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.userme.Profile
import kotlinx.coroutines.flow.Flow

interface WebViewUseCase {
    suspend fun getUserToken(): UserToken?
    suspend fun getProfile(): Profile?
    suspend fun getAppsConfig(): AppsConfig?
    fun fetchMeta(metaId: Int): Flow<HomeMeta>
    fun getAdvertisingUrl(
        advertiseId: Int,
    ): Flow<Advertising>

    fun loginGoogle(accessToken: String): Flow<Unit>
    fun connectGoogle(
        userId: Int,
        userToken: UserToken,
        accessToken: String,
    ): Flow<Unit>

    fun checkGoogleAccountConnected(accessToken: String): Flow<Boolean>
}

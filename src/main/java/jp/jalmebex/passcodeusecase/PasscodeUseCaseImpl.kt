/*
 * Implements the passcode use case on the preference store: the signed-in user, active profile and
 * app config are read or written there as objects, and logout passes the stored user token to the
 * logout repository. deleteUserData runs inside onEach for each true value the logout flow emits,
 * so nothing is cleared unless the caller collects the returned flow.
 */
package jp.jalmebex.passcodeusecase

import javax.inject.Inject
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.model.userme.UserMe
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.users.UserLogoutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class PasscodeUseCaseImpl @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val userLogoutRepository: UserLogoutRepository,
) : PasscodeUseCase {
    override suspend fun getUserMe(): UserMe? {
        return preferenceRepository.getObject(PreferenceKey.USER_ME, UserMe::class.java)
    }

    override suspend fun setActiveUserProfile(profile: Profile) {
        preferenceRepository.putObject(PreferenceKey.ACTIVE_USER_PROFILE, profile)
    }

    override suspend fun getForgotUrl(): String {
        val appsConfig =
            preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
        // A missing config, web-view section or URL gives an empty string instead of null.
        return appsConfig?.webView?.forgetPasscode ?: ""
    }

    override suspend fun logout(): Flow<Boolean> {
        val userToken: UserToken? =
            preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
        return userLogoutRepository.logout(userToken).onEach {
            if (it) {
                preferenceRepository.deleteUserData()
            }
        }
    }

    override fun deleteUNextMigrationToken() {
        preferenceRepository.removeValue(PreferenceKey.U_NEXT_MIGRATION_TOKEN)
    }
}

/*
 * Implements MigrationUseCase by passing remote calls straight to MigrationRepository and local
 * state to PreferenceRepository. Flows are returned unchanged, so the repository decides
 * collection, threading and error behaviour. The migration token lives under a single preference
 * key, so getMigrationToken returns only what setMigrationToken last stored there.
 */
package jp.jalmebex.migrationusecase

import javax.inject.Inject
import jp.jalmebex.migrations.MigrationRepository
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.migration.MigrationMessages
import jp.jalmebex.model.migration.MigrationOauth
import jp.jalmebex.model.migration.Subscriptions
import jp.jalmebex.model.migration.UNextLoginToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.flow.Flow

class MigrationUseCaseImpl @Inject constructor(
    private val migrationRepository: MigrationRepository,
    private val preferenceRepository: PreferenceRepository
) : MigrationUseCase {

    override fun getMessages(): Flow<MigrationMessages> {
        return migrationRepository.getMigrationMessages()
    }

    override fun getSubscriptions(userId: Int?, userToken: UserToken?): Flow<Subscriptions> {
        return migrationRepository.getSubscriptions(userId, userToken)
    }

    /**
     * Reads the object stored under ACTIVE_USER_PROFILE and converts it to Profile through
     * PreferenceRepository.getObject.
     */
    override fun getActiveUserProfile(): Profile? {
        return preferenceRepository.getObject(
            PreferenceKey.ACTIVE_USER_PROFILE,
            Profile::class.java
        )
    }

    override fun getOauth(userId: Int?, userToken: UserToken?): Flow<MigrationOauth> {
        return migrationRepository.getOauth(userId, userToken)
    }

    override fun getUNextLoginToken(token: String): Flow<UNextLoginToken> {
        return migrationRepository.getUNextLoginToken(token)
    }

    override fun setMigrationToken(token: String) {
        preferenceRepository.putValue(PreferenceKey.U_NEXT_MIGRATION_TOKEN, token)
    }

    /**
     * Declares a non-null String, narrower than the interface's String?. Callers holding a
     * MigrationUseCase still see a nullable result.
     */
    override fun getMigrationToken(): String {
        return preferenceRepository.getValue(PreferenceKey.U_NEXT_MIGRATION_TOKEN)
    }
}

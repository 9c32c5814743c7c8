/*
 * Fetches profiles from the user repository and reads or writes the chosen profiles in
 * preferences. Each emitted response is cached under USER_ME before it is turned into a flat
 * profile list. The active profile id comes first from a one-time migration value and then from
 * the stored active profile.
 */
package jp.jalmebex.profileusecase

import javax.inject.Inject
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import jp.jalmebex.users.UserMeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ProfileUseCaseImpl @Inject constructor(
    private val userMeRepository: UserMeRepository,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val preferenceRepository: PreferenceRepository
) : ProfileUseCase {
    override fun fetchProfiles(userToken: UserToken): Flow<List<Profile>> =
        userMeRepository.getProfiles(userToken).onEach { me ->
            preferenceRepository.putObject(PreferenceKey.USER_ME, me)
        }.map { me ->
            buildList {
                // The account user's own profile, when present, goes first, followed by the other
                // profiles. Null parts add nothing, so the list can be empty.
                listOfNotNull(me.user?.toProfile()).let { addAll(it) }
                me.profiles?.let { addAll(it) }
            }
        }

    override fun getActiveUserProfileId(): Int {
        val migrationActiveProfileId: Int =
            userPreferenceRepository.getValue(PreferenceKey.MIGRATION_ACTIVE_PROFILE_ID)
        // Removed right after reading, so only the first call sees the migration id. Later calls
        // fall back to the stored active profile.
        userPreferenceRepository.removeValue(PreferenceKey.MIGRATION_ACTIVE_PROFILE_ID)
        val activeProfile = preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
        // -1 means none. A migration value of 5 returns 5. A migration value of -1 with a stored
        // profile id of 3 returns 3. If neither is set, the result is -1.
        val activeProfileId = migrationActiveProfileId.takeIf { it != -1 }
            ?: activeProfile?.id
            ?: -1
        return activeProfileId
    }

    override suspend fun setActiveUserProfile(profile: Profile) {
        preferenceRepository.putObject(PreferenceKey.ACTIVE_USER_PROFILE, profile)
    }

    override suspend fun setAccountUserProfile(profile: Profile) {
        preferenceRepository.putObject(PreferenceKey.ACCOUNT_USER_PROFILE, profile)
    }

    override fun deleteUNextMigrationToken() {
        preferenceRepository.removeValue(PreferenceKey.U_NEXT_MIGRATION_TOKEN)
    }
}

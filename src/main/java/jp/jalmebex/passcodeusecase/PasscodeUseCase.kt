package jp.jalmebex.passcodeusecase

import jp.jalmebex.model.userme.Profile
import jp.jalmebex.model.userme.UserMe
import kotlinx.coroutines.flow.Flow

interface PasscodeUseCase {
    /**
     * Get UserMe from preference
     */
    suspend fun getUserMe(): UserMe?

    /**
     * Set the active user profile to preference
     */
    suspend fun setActiveUserProfile(profile: Profile)

    /**
     * return forgot passcode url
     */
    suspend fun getForgotUrl(): String

    /**
     * logout
     */
    suspend fun logout(): Flow<Boolean>
    /**
     * Removes the stored U_NEXT_MIGRATION_TOKEN entry; not suspending, so it can be called outside
     * a coroutine.
     */
    fun deleteUNextMigrationToken()
}

package jp.jalmebex.profileusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileUseCase {
    /**
     * Each emission lists the account user's own profile first, then its other profiles; either
     * may be absent.
     */
    fun fetchProfiles(userToken: UserToken): Flow<List<Profile>>

    /**
     * try to load midle user profile id
     * 1st. U-NEXT migrate user profile id
     * 2nd. active user profile id
     */
    fun getActiveUserProfileId(): Int

    suspend fun setActiveUserProfile(profile: Profile)

    suspend fun setAccountUserProfile(profile: Profile)

    fun deleteUNextMigrationToken()
}

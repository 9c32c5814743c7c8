/*
 * Contract for fetching profile data for a user token as a Flow of UserMe.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.UserMe

import kotlinx.coroutines.flow.Flow

interface UserMeRepository {
    fun getProfiles(
        userToken: UserToken?
    ): Flow<UserMe>
}

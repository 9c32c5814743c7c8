/*
 * Mirrors PreferenceRepository member for member, with the same key-based value and object access
 * and the same Flow-based reads for bitrates, profiles, palette key and legacy-copy flag. The one
 * difference is getObject, whose return type T is declared non-nullable here.
 */
package jp.jalmebex.sharedpreference

import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import kotlinx.coroutines.flow.Flow

interface UserPreferenceRepository {

    fun putValue(preferenceKey: PreferenceKey, value: Any)

    fun <T> getValue(preferenceKey: PreferenceKey): T

    fun <T> getValueAsFlow(preferenceKey: PreferenceKey): Flow<T>

    fun putObject(preferenceKey: PreferenceKey, value: Any)

    /**
     * Unlike PreferenceRepository.getObject, the return type is not nullable.
     */
    fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T

    fun getVuid(): String

    fun removeValue(preferenceKey: PreferenceKey)

    /**
     * In PreferenceRepositoryImpl, login requires both a stored token and an active profile.
     */
    fun isLoggedIn(): Boolean

    fun getPlayerBitrateAsFlow(): Flow<Pair<Int, Int>>

    fun getDownloadBitrateAsFlow(): Flow<Pair<Int, Int>>

    fun deleteUserData()

    fun getAccountProfile(): Flow<Profile?>

    fun getCurrentProfile(): Flow<Int>

    fun getPaletteIdKey(): Flow<String>

    fun isCopyCompletedLegacyVideos(): Flow<Boolean>

    fun putCopyCompletedLegacyVideos(value: Boolean)
}

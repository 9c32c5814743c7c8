/*
 * Contract over key-based preference storage. Plain values go through putValue and getValue, and
 * serialized objects go through putObject and getObject with a Class token. Reads also come as
 * Flows, including the bitrate pairs, the profiles, the palette key and the legacy-copy flag.
 * getObject returns a nullable T, so a missing key reads as null.
 */
package jp.jalmebex.sharedpreference

import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import kotlinx.coroutines.flow.Flow

interface PreferenceRepository {

    fun putValue(preferenceKey: PreferenceKey, value: Any)

    /**
     * The caller picks T and nothing checks it against the stored type.
     */
    fun <T> getValue(preferenceKey: PreferenceKey): T

    fun <T> getValueAsFlow(preferenceKey: PreferenceKey): Flow<T>

    fun putObject(preferenceKey: PreferenceKey, value: Any)

    fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T?

    fun getVuid(): String

    fun removeValue(preferenceKey: PreferenceKey)

    fun isLoggedIn(): Boolean

    /**
     * In PreferenceRepositoryImpl each pair is ordered (max, min).
     */
    fun getPlayerBitrateAsFlow(): Flow<Pair<Int, Int>>

    fun getDownloadBitrateAsFlow(): Flow<Pair<Int, Int>>

    fun deleteUserData()

    fun getAccountProfile(): Flow<Profile?>

    fun getCurrentProfile(): Flow<Int>

    fun getPaletteIdKey(): Flow<String>

    fun isCopyCompletedLegacyVideos(): Flow<Boolean>

    fun putCopyCompletedLegacyVideos(value: Boolean)
}

/*
 * Wraps a UserPreference store, passing most reads and writes straight through and building a few
 * derived values from stored keys. Login state needs both a stored token object and an active
 * profile object. The bitrate flows pair stored max and min values, and the download flow checks
 * them against renditions from the stored config. The profile and palette flows read storage only
 * when collected and emit once.
 */
package jp.jalmebex.sharedpreference

import javax.inject.Inject

import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.preference.UserPreference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class UserPreferenceRepositoryImpl @Inject constructor(
    private val preference: UserPreference
) : UserPreferenceRepository {
    override fun putValue(preferenceKey: PreferenceKey, value: Any) {
        preference.putValue(preferenceKey, value)
    }

    override fun <T> getValue(preferenceKey: PreferenceKey): T {
        return preference.getValue(preferenceKey)
    }

    override fun <T> getValueAsFlow(preferenceKey: PreferenceKey): Flow<T> {
        return preference.getValueAsFlow(preferenceKey)
    }

    override fun putObject(preferenceKey: PreferenceKey, value: Any) {
        return preference.putObject(preferenceKey, value)
    }

    override fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T {
        return preference.getObject(preferenceKey, type) as T
    }

    override fun getVuid(): String {
        return preference.getVuid()
    }

    override fun removeValue(preferenceKey: PreferenceKey) {
        preference.removeValue(preferenceKey)
    }

    /**
     * Both objects must be non-null; either one alone counts as logged out.
     */
    override fun isLoggedIn(): Boolean {
        return getObject(PreferenceKey.USER_TOKEN, UserToken::class.java) != null &&
            getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java) != null
    }

    override fun getPlayerBitrateAsFlow(): Flow<Pair<Int, Int>> {
        // combine emits only after both keys have emitted once, then again on each change to
        // either key, always as (max, min).
        return preference.getValueAsFlow<Int>(PreferenceKey.PLAYER_MAX_BITRATE)
            .combine(preference.getValueAsFlow<Int>(PreferenceKey.PLAYER_MIN_BITRATE)) { max, min ->
                Pair(max, min)
            }
    }

    override fun getDownloadBitrateAsFlow(): Flow<Pair<Int, Int>> {
        // The config is read once, when this method is called, so later config changes are not
        // seen by the returned flow.
        val appsConfig = getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
        val downloadRendition = appsConfig?.downloadRendition
        return combine(
            flowOf(downloadRendition ?: emptyList()),
            preference.getValueAsFlow<Int>(PreferenceKey.DOWNLOAD_MAX_BITRATE),
            preference.getValueAsFlow<Int>(PreferenceKey.DOWNLOAD_MIN_BITRATE)
        ) { list, max, min ->
            // Fall back to the first rendition when the stored bitrates match none
            var rendition = list.firstOrNull { it.maxBitrate == max && it.minBitrate == min }
            if (rendition == null) rendition = list.first()
            // For example, stored max 3000 and min 1000 with no rendition holding that exact pair
            // yield the first rendition's pair instead.
            Pair(rendition.maxBitrate, rendition.minBitrate)
        }
    }

    /**
     * Only these four keys are removed; the config and bitrate settings stay.
     */
    override fun deleteUserData() {
        preference.removeValue(PreferenceKey.ACTIVE_USER_PROFILE)
        preference.removeValue(PreferenceKey.ACCOUNT_USER_PROFILE)
        preference.removeValue(PreferenceKey.USER_TOKEN)
        preference.removeValue(PreferenceKey.USER_ME)
    }

    override fun getAccountProfile(): Flow<Profile?> {
        // Storage is read when the flow is collected, and it emits a single value that may be
        // null.
        return flow {
            emit(preference.getObject(PreferenceKey.ACCOUNT_USER_PROFILE, Profile::class.java))
        }
    }

    override fun getCurrentProfile(): Flow<Int> {
        return flow {
            // -1 is emitted whenever isLoggedIn() is false.
            var profileId = ANONYMOUS_USER
            if (isLoggedIn()) {
                val profile = getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
                // The !! relies on isLoggedIn() having just found this profile non-null.
                profileId = profile!!.id
            }
            emit(profileId)
        }
    }

    override fun getPaletteIdKey(): Flow<String> {
        return flow {
            // A missing search section or palette key yields an empty string.
            val paletteId =
                getObject(PreferenceKey.CONFIG, AppsConfig::class.java)!!.search?.mainPaletteKey
                    ?: ""
            emit(paletteId)
        }
    }

    override fun isCopyCompletedLegacyVideos(): Flow<Boolean> {
        // Emits the stored flag now and on later changes through the preference flow.
        return preference.getValueAsFlow(PreferenceKey.IS_COPY_COMPLETED_LEGACY_DOWNLOAD_VIDEOS)
    }

    override fun putCopyCompletedLegacyVideos(value: Boolean) {
        preference.putValue(PreferenceKey.IS_COPY_COMPLETED_LEGACY_DOWNLOAD_VIDEOS, value)
    }

    companion object {
        private const val ANONYMOUS_USER = -1
    }
}

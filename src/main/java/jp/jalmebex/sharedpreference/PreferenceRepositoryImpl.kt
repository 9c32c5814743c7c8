/*
 * Implements PreferenceRepository by forwarding plain reads, writes and removals to Preference. It
 * derives composite values on top of those calls. Login state means both a user token and an
 * active profile are stored. Bitrate flows pair the max and min keys, and the download flow snaps
 * them to a rendition from the stored config. Profile and palette reads are cold flows that read
 * storage when collected.
 */
package jp.jalmebex.sharedpreference

import javax.inject.Inject
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.Preference
import jp.jalmebex.preference.PreferenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class PreferenceRepositoryImpl @Inject constructor(
    private val preference: Preference
) : PreferenceRepository {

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
        preference.putObject(preferenceKey, value)
    }

    override fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T? {
        return preference.getObject(preferenceKey, type)
    }

    override fun getVuid(): String = preference.getVuid()

    override fun removeValue(preferenceKey: PreferenceKey) {
        preference.removeValue(preferenceKey)
    }

    /**
     * Returns false if either object is absent, and deleteUserData removes both.
     */
    override fun isLoggedIn(): Boolean {
        return getObject(PreferenceKey.USER_TOKEN, UserToken::class.java) != null &&
            getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java) != null
    }

    override fun getPlayerBitrateAsFlow(): Flow<Pair<Int, Int>> {
        // combine waits until both keys have emitted, then re-emits on every change of either; the
        // first value is max.
        return combine(
            preference.getValueAsFlow<Int>(PreferenceKey.PLAYER_MAX_BITRATE),
            preference.getValueAsFlow<Int>(PreferenceKey.PLAYER_MIN_BITRATE)
        ) { previousMaxBitrate, previousMinBitrate ->
            previousMaxBitrate to previousMinBitrate
        }
    }

    override fun getDownloadBitrateAsFlow(): Flow<Pair<Int, Int>> {
        return combine(
            flowOf(getObject(PreferenceKey.CONFIG, AppsConfig::class.java)?.downloadRendition ?: emptyList()),
            preference.getValueAsFlow<Int>(PreferenceKey.DOWNLOAD_MAX_BITRATE),
            preference.getValueAsFlow<Int>(PreferenceKey.DOWNLOAD_MIN_BITRATE)
        ) { renditionList, previousMaxBitrate, previousMinBitrate ->
            val preMaxBitrate = previousMaxBitrate
            val preMinBitrate = previousMinBitrate
            // Falls back to the first rendition when the stored bitrates match none
            val rendition = renditionList.find {
                it.maxBitrate == preMaxBitrate && it.minBitrate == preMinBitrate
            } ?: renditionList.first()
            rendition.maxBitrate to rendition.minBitrate
        }
    }

    /**
     * Removes only these five keys, leaving CONFIG and playback settings in place; isLoggedIn then
     * returns false.
     */
    override fun deleteUserData() {
        preference.removeValue(PreferenceKey.ACTIVE_USER_PROFILE)
        preference.removeValue(PreferenceKey.ACCOUNT_USER_PROFILE)
        preference.removeValue(PreferenceKey.USER_TOKEN)
        preference.removeValue(PreferenceKey.USER_ME)
        preference.removeValue(PreferenceKey.U_NEXT_MIGRATION_TOKEN)
    }

    override fun getAccountProfile(): Flow<Profile?> {
        // Reads at collection time and emits once, possibly null.
        return flow {
            emit(
                preference.getObject(
                    PreferenceKey.ACCOUNT_USER_PROFILE,
                    Profile::class.java
                )
            )
        }
    }

    override fun getCurrentProfile(): Flow<Int> {
        return flow {
            // isLoggedIn has just checked that ACTIVE_USER_PROFILE is non-null, which the !! below
            // relies on.
            val id = if (isLoggedIn()) {
                val profileData = getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)!!
                profileData.id
            } else {
                // Emits -1 when logged out.
                ANONYMOUS_USER
            }
            emit(id)
        }
    }

    override fun getPaletteIdKey(): Flow<String> {
        return flow {
            // Collection throws NullPointerException if CONFIG is not stored.
            val config = getObject(PreferenceKey.CONFIG, AppsConfig::class.java)!!
            val idKey =
                config.search?.noContentPaletteKey ?: ""
            // Prefers search.mainPaletteKey and falls back to noContentPaletteKey. If
            // mainPaletteKey is null and noContentPaletteKey is set, the latter is emitted.
            emit(
                getObject(PreferenceKey.CONFIG, AppsConfig::class.java)!!.search?.mainPaletteKey
                    ?: idKey
            )
        }
    }

    override fun isCopyCompletedLegacyVideos(): Flow<Boolean> {
        return preference.getValueAsFlow(PreferenceKey.IS_COPY_COMPLETED_LEGACY_DOWNLOAD_VIDEOS)
    }

    override fun putCopyCompletedLegacyVideos(value: Boolean) {
        preference.putValue(PreferenceKey.IS_COPY_COMPLETED_LEGACY_DOWNLOAD_VIDEOS, value)
    }

    companion object {
        /**
         * Sentinel id that getCurrentProfile emits when the user is not logged in.
         */
        private const val ANONYMOUS_USER = -1
    }
}

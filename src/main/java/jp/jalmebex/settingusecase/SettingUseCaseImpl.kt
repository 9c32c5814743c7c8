/*
 * Reads and writes playback, download and caption settings through two preference stores, and
 * turns stored values into choices taken from a cached app config. Setters write raw values under
 * preference keys. The matching flows combine those values with option lists read from the stored
 * config object, pick the equal entry, and fall back to the first option. The list and config
 * flows are cold and read the stored config each time they are collected, so they reflect whatever
 * config was saved last. Search history deletion is driven by the current profile flow.
 */
package jp.jalmebex.settingusecase

import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.apps_config.PlaybackRate
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.searchhistory.SearchHistoryRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

class SettingUseCaseImpl @Inject constructor(
    val searchHistoryRepository: SearchHistoryRepository,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val preferenceRepository: PreferenceRepository
) : SettingUseCase {

    /**
     * Continuous play is the only setting written to userPreferenceRepository, and
     * isValidContinuousPlayAsFlow reads it back from that same store, so the two must change
     * together.
     */
    override suspend fun putValidContinuousPlay(value: Boolean) {
        userPreferenceRepository.putValue(PreferenceKey.CONTINUOUS_PLAY, value)
    }

    override suspend fun putValidBackgroundPlay(value: Boolean) {
        preferenceRepository.putValue(PreferenceKey.BACKGROUND_PLAY, value)
    }

    override suspend fun putValidWifiOnly(value: Boolean) {
        preferenceRepository.putValue(PreferenceKey.DOWNLOAD_WIFI_ONLY, value)
    }

    override suspend fun putCanAutoDeleteWatched(value: Boolean) {
        preferenceRepository.putValue(PreferenceKey.AUTO_DELETE_WATCHED, value)
    }

    override suspend fun putPlaybackRate(value: Float) {
        preferenceRepository.putValue(PreferenceKey.PLAYBACK_RATE, value)
    }

    /**
     * Max and min are stored under separate keys in two writes. getPlayerRendition later requires
     * both to match one rendition, so a pair that no rendition has resolves to the first
     * rendition.
     */
    override suspend fun putPlayerBitrate(max: Int, min: Int) {
        preferenceRepository.putValue(PreferenceKey.PLAYER_MAX_BITRATE, max)
        preferenceRepository.putValue(PreferenceKey.PLAYER_MIN_BITRATE, min)
    }

    override suspend fun putClosedCaption(value: String) {
        preferenceRepository.putValue(PreferenceKey.CLOSED_CAPTION, value)
    }

    override suspend fun putDownloadBitrate(max: Int, min: Int) {
        preferenceRepository.putValue(PreferenceKey.DOWNLOAD_MAX_BITRATE, max)
        preferenceRepository.putValue(PreferenceKey.DOWNLOAD_MIN_BITRATE, min)
    }

    override fun isValidContinuousPlayAsFlow(): Flow<Boolean> {
        return userPreferenceRepository.getValueAsFlow(PreferenceKey.CONTINUOUS_PLAY)
    }

    override fun isValidBackgroundPlayAsFlow(): Flow<Boolean> {
        return preferenceRepository.getValueAsFlow(PreferenceKey.BACKGROUND_PLAY)
    }

    override fun isValidWifiOnlyAsFlow(): Flow<Boolean> {
        return preferenceRepository.getValueAsFlow(PreferenceKey.DOWNLOAD_WIFI_ONLY)
    }

    override fun canAutoDeleteWatchedAsFlow(): Flow<Boolean> {
        return preferenceRepository.getValueAsFlow(PreferenceKey.AUTO_DELETE_WATCHED)
    }

    /**
     * combine emits once both sources have emitted, and again on each new stored rate. With rates
     * 1.0, 1.5 and 2.0, a stored 1.5 picks the 1.5 entry, while a stored 3.0 picks 1.0, the first
     * entry. An empty rate list yields null, which mapNotNull drops, so nothing is emitted.
     */
    override fun getPlaybackRateAsFlow(): Flow<PlaybackRate> {
        return combine(
            preferenceRepository.getValueAsFlow<Float>(PreferenceKey.PLAYBACK_RATE),
            getPlaybackRateList()
        ) { rate, playbackRateList ->
            rate to playbackRateList
        }.mapNotNull { (rate, playbackRateList) ->
            playbackRateList.firstOrNull { it.rate == rate } ?: playbackRateList.firstOrNull()
        }
    }

    /**
     * The bitrate's first element is compared with maxBitrate and its second with minBitrate, and
     * both must be equal. Otherwise the first rendition is used, and nothing is emitted when the
     * config has no renditions.
     */
    override fun getPlayerRendition(): Flow<Rendition> {
        return combine(
            preferenceRepository.getPlayerBitrateAsFlow(),
            getPlayerRenditionList()
        ) { bitrate, renditionList ->
            bitrate to renditionList
        }.mapNotNull { (bitrate, renditionList) ->
            renditionList.firstOrNull { it.maxBitrate == bitrate.first && it.minBitrate == bitrate.second }
                ?: renditionList.firstOrNull()
        }
    }

    /**
     * Matches the same way as getPlayerRendition, but uses the download bitrate keys and the
     * config's download rendition list.
     */
    override fun getDownloadRendition(): Flow<Rendition> {
        return combine(
            preferenceRepository.getDownloadBitrateAsFlow(),
            getDownloadRenditionList()
        ) { bitrate, renditionList ->
            bitrate to renditionList
        }.mapNotNull { (bitrate, renditionList) ->
            renditionList.firstOrNull { it.maxBitrate == bitrate.first && it.minBitrate == bitrate.second }
                ?: renditionList.firstOrNull()
        }
    }

    /**
     * This lookup uses map with index 0 as its fallback, which relies on getClosedCaptionList
     * emitting its fixed two entries. A stored value not in that list resolves to the first entry.
     */
    override fun getClosedCaptionAsFlow(): Flow<String> {
        return combine(
            preferenceRepository.getValueAsFlow<String>(PreferenceKey.CLOSED_CAPTION),
            getClosedCaptionList()
        ) { value, closedCaptionList ->
            value to closedCaptionList
        }.map { (value, closedCaptionList) ->
            closedCaptionList.firstOrNull { it == value } ?: closedCaptionList[0]
        }
    }

    /**
     * Reads the config object at collection time and emits once. A missing config and a null rate
     * list both yield an empty list.
     */
    override fun getPlaybackRateList(): Flow<List<PlaybackRate>> {
        return flow {
            val config =
                preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
            val playbackRateList = config?.playbackRates.orEmpty()
            emit(playbackRateList)
        }
    }

    override fun getPlayerRenditionList(): Flow<List<Rendition>> {
        return flow {
            val config =
                preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
            val playbackRateList = config?.renditions.orEmpty()
            emit(playbackRateList)
        }
    }

    override fun getClosedCaptionList(): Flow<List<String>> {
        return flow {
            // Caption options are a fixed two-entry list and are not read from the config.
            emit(listOf("オフ", "日本語[cc]"))
        }
    }

    override fun getDownloadRenditionList(): Flow<List<Rendition>> {
        return flow {
            val config =
                preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
            val playbackRateList = config?.downloadRendition.orEmpty()
            emit(playbackRateList)
        }
    }

    /**
     * A missing config, webView section or field each produce an empty string.
     */
    override fun getDownloadManagement(): Flow<String> {
        return flow {
            val config =
                preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
            val downloadManagement = config?.webView?.downloadManagement.orEmpty()
            emit(downloadManagement)
        }
    }

    override fun getEmailPreferences(): Flow<String> {
        return flow {
            val config =
                preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
            val emailPreferences = config?.webView?.emailPreferences.orEmpty()
            emit(emailPreferences)
        }
    }

    /**
     * When no profile is stored, the ?. call gives null and toString turns it into the text
     * "null". Callers therefore receive that string rather than no emission.
     */
    override fun getActiveUserProfile(): Flow<String> {
        return flow {
            val activeProfile = preferenceRepository.getObject(
                PreferenceKey.ACTIVE_USER_PROFILE,
                Profile::class.java
            )
            emit(activeProfile?.id.toString())
        }
    }

    /**
     * Reads the login state once per collection, so a collector does not see later changes.
     */
    override fun isLoggedIn(): Flow<Boolean> {
        return flow {
            val isLoggedIn = preferenceRepository.isLoggedIn()
            emit(isLoggedIn)
        }
    }

    /**
     * When getCurrentProfile emits a new profile, transformLatest cancels any deletion still
     * running and starts deleting that profile's history instead. The returned flow stays active
     * as long as the profile flow does.
     */
    override fun deleteAllSearchHistory(): Flow<Unit> {
        return preferenceRepository.getCurrentProfile().transformLatest { emitAll(searchHistoryRepository.deleteAllHistory(it)) }
    }
}

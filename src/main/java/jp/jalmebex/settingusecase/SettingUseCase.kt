/*
 * Defines the settings operations that screens call. Each setting pairs a suspend put function,
 * which writes one value, with a get or is function that returns a Flow to collect. List-returning
 * functions supply the choices for playback rate, renditions and closed captions. Login state, the
 * active profile and search-history deletion are exposed through Flows as well.
 */
package jp.jalmebex.settingusecase

import jp.jalmebex.model.apps_config.PlaybackRate
import jp.jalmebex.model.apps_config.Rendition
import kotlinx.coroutines.flow.Flow

interface SettingUseCase {

    suspend fun putPlaybackRate(value: Float)

    fun getPlaybackRateAsFlow(): Flow<PlaybackRate>

    fun getPlaybackRateList(): Flow<List<PlaybackRate>>

    suspend fun putValidContinuousPlay(value: Boolean)

    fun isValidContinuousPlayAsFlow(): Flow<Boolean>

    suspend fun putValidBackgroundPlay(value: Boolean)

    fun isValidBackgroundPlayAsFlow(): Flow<Boolean>

    suspend fun putValidWifiOnly(value: Boolean)

    fun isValidWifiOnlyAsFlow(): Flow<Boolean>

    suspend fun putCanAutoDeleteWatched(value: Boolean)

    fun canAutoDeleteWatchedAsFlow(): Flow<Boolean>

    fun getPlayerRendition(): Flow<Rendition>

    fun getPlayerRenditionList(): Flow<List<Rendition>>

    fun getDownloadRendition(): Flow<Rendition>

    fun getDownloadRenditionList(): Flow<List<Rendition>>

    fun getEmailPreferences(): Flow<String>

    suspend fun putClosedCaption(value: String)

    fun getClosedCaptionAsFlow(): Flow<String>

    fun getClosedCaptionList(): Flow<List<String>>

    fun getDownloadManagement(): Flow<String>

    /**
     * Both arguments are Int, so swapping max and min at a call site still compiles; max comes
     * first.
     */
    suspend fun putPlayerBitrate(max: Int, min: Int)

    suspend fun putDownloadBitrate(
        max: Int,
        min: Int,
    )

    fun isLoggedIn(): Flow<Boolean>

    fun getActiveUserProfile(): Flow<String>

    /**
     * Unlike the put functions this is not suspend; it returns a Flow<Unit> for the caller to
     * collect.
     */
    fun deleteAllSearchHistory(): Flow<Unit>
}

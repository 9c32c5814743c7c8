/*
 * Serves the video player's requests by routing each one to the preference, playback, download,
 * viewing-history, bookmark, utility and connection dependencies, and returns mostly Flows. Many
 * operations first look up the current profile's downloaded media sources or downloaded video.
 * They then pass each emission to a helper object that is built with this instance. They use
 * transformLatest, so work for an older value is cancelled when a newer one arrives. History and
 * bookmark calls read the login state once and combine it with the source list, while the settings
 * getters read preference keys directly.
 */
package jp.jalmebex.videoplayerusecase

import javax.inject.Inject

import jp.melrovio.streaksplayer.model.STRSource
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.connectionmanager.ConnectionState
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.episode.player.PackedEpisodeMeta
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.model.playback.ReAuth
import jp.jalmebex.model.playback.Session
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.playback.PlaybackRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import jp.jalmebex.streaks.StreaksPlaybackMedia
import jp.jalmebex.users.UserViewingBookmarkRepository
import jp.jalmebex.users.UserViewingHistoryRepository
import jp.jalmebex.utils.UtilRepository
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Dependencies are injected through the constructor. The ones marked internal rather than private
 * can be reached by other code in the same module through this instance.
 */
class VideoPlayerUseCaseImpl @Inject constructor(
    internal val playbackRepository: PlaybackRepository,
    internal val userPreferenceRepository: UserPreferenceRepository,
    private val preferenceRepository: PreferenceRepository,
    private val utilRepository: UtilRepository,
    internal val viewingHistoryRepository: UserViewingHistoryRepository,
    internal val viewingBookmarkRepository: UserViewingBookmarkRepository,
    internal val downloadRepository: DownloadRepository,
    internal val metaRepository: MetaRepository,
    internal val downloadHelper: VideoDownloadHelper,
    private val buildConfigResolver: BuildConfigResolver,
    private val connectionManager: ConnectionManager,
) : VideoPlayerUseCase {

    companion object {
        private const val THRESHOLD_TIME = 5
        /**
         * isSaveMode treats a first bitrate emission of exactly 500,000 as save mode. Any other
         * value, or no emission at all, means save mode is off.
         */
        private const val SAVE_MODE_MAX_BITRATE = 500_000
    }

    /**
     * Read from preferences once, on first access, and cached for the life of this instance.
     * isStreaks reads the config again on every call, so a config stored later is seen there but
     * not here.
     */
    internal val appsConfig by lazy {
        preferenceRepository.getObject(
            preferenceKey = PreferenceKey.CONFIG,
            type = AppsConfig::class.java
        )
    }

    override fun getBitrateAsFlow(): Flow<Int> {
        // The stored bitrate pair selects a rendition, whose maxBitrate is exposed.
        return BitrateFlow(preferenceRepository.getPlayerBitrateAsFlow(), this)
    }

    override fun getPlaybackRateAsFlow(): Flow<Float> {
        // Emits whatever is stored under this key, and no default is applied here.
        return preferenceRepository.getValueAsFlow<Float>(preferenceKey = PreferenceKey.PLAYBACK_RATE)
    }

    override fun getClosedCaptionAsFlow(): Flow<String> {
        return preferenceRepository.getValueAsFlow<String>(preferenceKey = PreferenceKey.CLOSED_CAPTION)
    }

    override fun fetchPlaybackMedia(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String,
        media: Media?
    ): Flow<StreaksPlaybackMedia> {
        // Picks the route by OVP id. For example, if ovpId is 3 and the build's Streaks id is 5,
        // the Streaks route is still taken when the stored config lists 3 among streaksOvpIds.
        val isStreaks = isStreaks(media?.ovpId)
        return if (isStreaks) {
            // transformLatest cancels an unfinished fetch whenever a new source list arrives.
            // Downloaded sources play offline; without them the media is fetched.
            findMediaSources(metaId = metaId)
                .transformLatest(FetchPlaybackMediaFlatMapLatest(this, userId, userToken, playbackSessionId, media))
        } else {
            // If media is null or lacks ids, empty strings are sent for the account and video id,
            // and the request is still made.
            StreaksPlaybackMediaFlow(playbackRepository.fetchVideoById(
                userToken = userToken,
                playbackSessionId = playbackSessionId,
                accountId = media?.accountId.orEmpty(),
                ovpVideoId = media?.ovpVideoId.orEmpty(),
            ), this)
        }
    }

    /**
     * The build-config id is checked first. Only if it does not match is the stored config read. A
     * missing config or a null id list gives false.
     */
    private fun isStreaks(ovpId: Int?): Boolean {
        val streaksOvpId = buildConfigResolver.streaksOvpId

        if (ovpId == streaksOvpId) {
            return true
        } else {
            val appsConfig = preferenceRepository.getObject(
                preferenceKey = PreferenceKey.CONFIG,
                type = AppsConfig::class.java
            )

            val streaksOvpIds = appsConfig?.streaksOvpIds

            return streaksOvpIds != null && streaksOvpIds.contains(ovpId)
        }
    }

    /**
     * flowOn moves the profile lookup, the video lookup and the transform onto
     * Dispatchers.Default, whatever dispatcher the collector uses.
     */
    override fun saveResumePoint(
        metaId: Int,
        resumePoint: Int
    ): Flow<Unit> {
        // Only a downloaded video is updated, with the point stored on it.
        return findPlayableVideo(metaId = metaId).transformLatest { playableVideo ->
            ResumePointTransform(resumePoint, this@VideoPlayerUseCaseImpl)(this, playableVideo)
        }.flowOn(Dispatchers.Default)
    }

    override fun addHistory(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        leadSeasonId: Int,
        currentPosition: Int,
        viewingDeviceId: String?,
        psid: String?,
        isReachedToEnd: Boolean
    ): Flow<Unit> = combine(
        flow {
            // Login is read once, when the flow is collected. combine then pairs each new source
            // list with this single value.
            emit(preferenceRepository.isLoggedIn())
        },
        findMediaSources(metaId = metaId),
        { isLoggedIn, mediaSources -> AddHistoryCombiner()(isLoggedIn, mediaSources) }
    ).transformLatest { pair ->
        // Logged out nothing is sent; with downloaded sources only while connected.
        AddHistoryFlatMapLatest(this@VideoPlayerUseCaseImpl, userToken, userId, metaId, leadSeasonId, viewingDeviceId, psid, currentPosition, isReachedToEnd)(this, pair)
    }

    override fun addBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int,
        currentPosition: Int
    ): Flow<Unit> = combine(
        flow {
            // This uses the same login and source gating as addHistory.
            emit(preferenceRepository.isLoggedIn())
        },
        findMediaSources(metaId = metaId),
        { isLoggedIn, mediaSources -> AddBookmarkCheck()(isLoggedIn, mediaSources) }
    ).transformLatest { pair ->
        AddBookmarkLatest(this@VideoPlayerUseCaseImpl, titleMetaId, userToken, userId, metaId, parentMetaId, currentPosition)(this, pair)
    }

    override fun deleteBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int?
    ): Flow<Boolean> {
        // metaId is always included, and a title or parent id of 0 counts as absent. For example,
        // metaId 10, titleMetaId 20 and parentMetaId 20 give [10, 20]. A parentMetaId of 30 gives
        // [10, 20, 30]. A titleMetaId of 0 with a null parent gives [10].
        val bookmarkIds = mutableListOf(metaId)
        if (titleMetaId != 0) bookmarkIds.add(titleMetaId)
        if (parentMetaId != null && parentMetaId != 0 && titleMetaId != parentMetaId) bookmarkIds.add(
            parentMetaId
        )
        return viewingBookmarkRepository.deleteViewingBookmarks(
            userToken = userToken,
            userId = userId,
            metaIds = bookmarkIds
        )
    }

    internal suspend fun isNotConnected(): Boolean {
        // Only the current state is taken, and the flow is not kept. Any state other than
        // NotConnect counts as connected.
        val connectionState = connectionManager.connectionState.first()
        return connectionState is ConnectionState.NotConnect
    }

    override fun checkAvailability(metaId: Int): Flow<Boolean> {
        // Without downloaded sources playback is online and needs the device clock to agree with
        // the server time; with them it is available.
        return findMediaSources(metaId = metaId)
            .transformLatest { mediaSources -> CheckAvailabilityFlatMapLatest(this@VideoPlayerUseCaseImpl)(this, mediaSources) }
    }

    /**
     * A null result from the repository becomes an empty list, so callers never see null sources.
     */
    private fun findMediaSources(metaId: Int): Flow<List<STRSource>> {
        // A profile change restarts the lookup for that profile. The final map turns a null result
        // into an empty list.
        return preferenceRepository.getCurrentProfile()
            .transformLatest(FindMediaSourcesFlatMapLatest(this, metaId))
            .map { it ?: emptyList() }
    }

    /**
     * Unlike findMediaSources, a null video is passed through, so callers must handle null.
     */
    private fun findPlayableVideo(metaId: Int): Flow<DownloadVideo?> {
        return preferenceRepository.getCurrentProfile()
            .transformLatest(FindPlayableVideoFlatMapLatest(this, metaId))
    }

    internal fun checkDeviceTime(): Flow<Boolean> {
        return CheckDeviceTimeMapFlow(utilRepository.getServerTime())
    }

    override fun auth(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String,
        isAddedPlaybackSessionId: Boolean,
        mediaId: Int?,
        isResumePlay: Boolean
    ): Flow<PlayAuth> = AuthMapFlow(findPlayableVideo(metaId = metaId))
        // A downloaded video brings its own auth; otherwise the auth API is called.
        .transformLatest { AuthFlatMapLatest(this@VideoPlayerUseCaseImpl, userId, userToken, metaId, playbackSessionId, isAddedPlaybackSessionId, mediaId, isResumePlay)(this, it) }

    override fun reAuth(userId: Int?, userToken: UserToken?, metaId: Int, playbackSessionId: String): Flow<ReAuth> {
        // The vuid is read when reAuth is called, not when the returned flow is collected. A null
        // userId is sent as 0.
        val vuid = userPreferenceRepository.getVuid()
        return playbackRepository.reAuth(
            userToken = userToken,
            metaId = metaId,
            playbackSessionId = playbackSessionId,
            vuid = vuid,
            activeUserId = userId ?: 0
        )
    }

    override fun checkSession(userToken: UserToken?, playbackSessionId: String): Flow<Session?> {
        // When logged out there is no request, just a single null.
        return flow {
            emit(preferenceRepository.isLoggedIn())
        }.transformLatest(CheckSessionFlatMapLatest(this, userToken, playbackSessionId))
    }

    override fun closeSession(userToken: UserToken?, playbackSessionId: String): Flow<Session?> {
        // When logged out there is no request, just a single null.
        return flow {
            emit(preferenceRepository.isLoggedIn())
        }.transformLatest(CloseSessionFlatMapLatest(this, userToken, playbackSessionId))
    }

    override suspend fun getParentalControl(): String? {
        // Returns null when no active profile is stored or when the profile has no user profile
        // value.
        return preferenceRepository.getObject<Profile>(
            preferenceKey = PreferenceKey.ACTIVE_USER_PROFILE,
            type = Profile::class.java
        )?.let { profile ->
            profile.userProfileValue?.parentalControl
        }
    }

    override suspend fun isContinuous(): Boolean {
        // This flag is read from userPreferenceRepository, while the other flags use
        // preferenceRepository. An empty flow or a null value gives false.
        return userPreferenceRepository.getValueAsFlow<Boolean>(preferenceKey = PreferenceKey.CONTINUOUS_PLAY)
            .firstOrNull() ?: false
    }

    override suspend fun isAutoDeleteWatched(): Boolean {
        return preferenceRepository.getValueAsFlow<Boolean>(preferenceKey = PreferenceKey.AUTO_DELETE_WATCHED)
            .firstOrNull() ?: false
    }


    override suspend fun isSaveMode(): Boolean {
        // Only the first bitrate emission is awaited. Collection then stops, so later changes are
        // not seen by this check.
        return getBitrateAsFlow().firstOrNull() == SAVE_MODE_MAX_BITRATE
    }

    /**
     * The stored value must be a Boolean because the cast has no fallback. This differs from the
     * suspend flag getters, which default to false.
     */
    override fun isBackgroundPlay() = preferenceRepository.getValue(preferenceKey = PreferenceKey.BACKGROUND_PLAY) as Boolean

    override suspend fun setPlayableWidevineL1(isSupported: Boolean) {
        // Stores whether the device supports Widevine L1 playback, overwriting any earlier value.
        preferenceRepository.putValue(preferenceKey = PreferenceKey.IS_PLAYABLE_WIDEVINE_L1, isSupported)
    }

    override fun getVuid() = userPreferenceRepository.getVuid()

    /**
     * Keeps the episode whose playback became ready last.
     */
    override suspend fun saveLatestEpisode(packedEpisodeMeta: PackedEpisodeMeta) {
        preferenceRepository.putObject(preferenceKey = PreferenceKey.LATEST_EPISODE, packedEpisodeMeta)
    }

    override fun getUserAbTestGroup(): String? {
        // Read synchronously from preferences. The result is null if the profile, its user profile
        // value or the group is missing.
        return preferenceRepository.getObject<Profile>(
            preferenceKey = PreferenceKey.ACTIVE_USER_PROFILE,
            type = Profile::class.java
        )?.userProfileValue?.abTestGroup
    }

    internal val Media.merchantId: String
        get() = if (ovpId == null || ovpId != buildConfigResolver.streaksOvpId) "ppj" else "jalmebex"
}

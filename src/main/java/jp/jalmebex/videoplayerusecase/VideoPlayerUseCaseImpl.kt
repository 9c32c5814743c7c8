package jp.jalmebex.videoplayerusecase

import javax.inject.Inject

import jp.melrovio.streaksplayer.model.STRSource
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.connectionmanager.ConnectionState
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Media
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

class VideoPlayerUseCaseImpl @Inject constructor(
    private val playbackRepository: PlaybackRepository,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val preferenceRepository: PreferenceRepository,
    private val utilRepository: UtilRepository,
    private val viewingHistoryRepository: UserViewingHistoryRepository,
    private val viewingBookmarkRepository: UserViewingBookmarkRepository,
    private val downloadRepository: DownloadRepository,
    private val metaRepository: MetaRepository,
    private val downloadHelper: VideoDownloadHelper,
    private val buildConfigResolver: BuildConfigResolver,
    private val connectionManager: ConnectionManager,
) : VideoPlayerUseCase {

    companion object {
        /**
         * This is in seconds, and the check is inclusive.
         */
        private const val THRESHOLD_TIME = 5
        private const val SAVE_MODE_MAX_BITRATE = 500_000
    }

    private val appsConfig by lazy {
        preferenceRepository.getObject(
            key = PreferenceKey.CONFIG,
            clazz = AppsConfig::class.java
        )
    }

    override fun getBitrateAsFlow(): Flow<Int> {
        // Only the first element of the stored bitrate pair is exposed.
        return preferenceRepository.playerBitrateAsFlow
            .map { it.first }
    }

    override fun getPlaybackRateAsFlow(): Flow<Float> {
        return preferenceRepository.getValueAsFlow<Float>(key = PreferenceKey.PLAYBACK_RATE)
    }

    override fun getClosedCaptionAsFlow(): Flow<String> {
        return preferenceRepository.getValueAsFlow<String>(key = PreferenceKey.CLOSED_CAPTION)
    }

    override fun fetchPlaybackMedia(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String,
        media: Media?
    ): Flow<StreaksPlaybackMedia> {
        val isStreaks = isStreaks(media?.ovpId)
        return if (isStreaks) {
            // flatMapLatest cancels an unfinished fetch whenever a new source list arrives. Each
            // result carries the latest list and the current vuid.
            findMediaSources(metaId = metaId)
                .flatMapLatest { mediaSources ->
                    playbackRepository.fetchStreaksMediaSources(
                        userToken = userToken,
                        userId = userId,
                        playbackSessionId = playbackSessionId,
                        entitlementPlayReference = media?.entitlementPlayReference
                            ?: throw IllegalArgumentException("entitlementPlayReference is null"),
                        adLicenseInfo = media.adLicenseInfo,
                        isStreaks = isStreaks,
                    ).map { streaksMediaSource ->
                        streaksMediaSource.copy(
                            sdkAuth = streaksMediaSource.sdkAuth.copy(
                                streaksSources = mediaSources.toTypedArray()
                            ),
                            vuidSegment = userPreferenceRepository.vuid
                        )
                    }
                }
        } else {
            // A null media or null ids are sent as empty strings, not rejected.
            playbackRepository.fetchVideoById(
                userToken = userToken,
                playbackSessionId = playbackSessionId,
                accountId = media?.accountId.orEmpty(),
                videoId = media?.ovpVideoId.orEmpty(),
            ).map { StreaksPlaybackMedia(it) }
        }
    }

    /**
     * The build-config id is checked first. Otherwise the match comes from
     * AppsConfig.streaksOvpIds, re-read on every call, and a missing config or list gives false.
     */
    private fun isStreaks(ovpId: Int?): Boolean {
        val streaksOvpId = buildConfigResolver.streaksOvpId

        if (ovpId == streaksOvpId) {
            return true
        } else {
            val appsConfig = preferenceRepository.getObject(
                key = PreferenceKey.CONFIG,
                clazz = AppsConfig::class.java
            )

            val streaksOvpIds = appsConfig?.streaksOvpIds

            return streaksOvpIds != null && streaksOvpIds.contains(ovpId)
        }
    }

    override fun saveResumePoint(
        metaId: Int,
        resumePoint: Int
    ): Flow<Unit> {
        return findPlayableVideo(metaId = metaId).flatMapLatest { playableVideo ->
            if (playableVideo is DownloadVideo.Video) {
                // Only a downloaded Video is recorded. This uses the device and session ids from
                // downloadHelper, with no user token or id.
                viewingHistoryRepository.addViewingHistory(
                    userToken = null,
                    userId = null,
                    metaId = metaId,
                    viewingDeviceId = downloadHelper.getDeviceId(),
                    point = resumePoint,
                    playbackSessionId = downloadHelper.getPlaybackSessionId(),
                    isReachedToEnd = false,
                    leadSeasonId = 0,
                    downloadId = playableVideo.videoId,
                    isDownloaded = true
                )
            } else {
                flowOf(Unit)
            }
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
    ) = combine(
        flow {
            // combine emits only after both the login flag and the source list have each emitted
            // once.
            emit(preferenceRepository.isLoggedIn())
        },
        findMediaSources(metaId = metaId),
        { isLoggedIn, mediaSources ->
            Pair(isLoggedIn, mediaSources.firstOrNull()?.isDRM == true)
        }
    ).flatMapLatest { (isLoggedIn, isDRM) ->
        if (isLoggedIn && !isDRM) {
            viewingHistoryRepository.addViewingHistory(
                userToken = userToken,
                userId = userId,
                metaId = metaId,
                point = currentPosition,
                leadSeasonId = leadSeasonId,
                viewingDeviceId = viewingDeviceId,
                playbackSessionId = psid,
                isReachedToEnd = isReachedToEnd,
                downloadId = null,
                isDownloaded = false
            )
        } else if (!isLoggedIn) {
            flowOf(Unit)
        } else {
            flow {
                // A logged-in user with DRM sources fails here with ExceedPlaybackException,
                // raised only when the flow is collected.
                throw VideoPlayerException.ExceedPlaybackException(Exception("not support downloadable drm▶︎ImplementDownloadableError"))
            }
        }
    }

    override fun addBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int,
        currentPosition: Int
    ) = combine(
        flow {
            // This uses the same login and DRM gating as addHistory.
            emit(preferenceRepository.isLoggedIn())
        },
        findMediaSources(metaId = metaId),
        { isLoggedIn, mediaSources ->
            Pair(isLoggedIn, mediaSources.firstOrNull()?.isDRM == true)
        }
    ).flatMapLatest { (isLoggedIn, isDRM) ->
        if (isLoggedIn && !isDRM) {
            viewingBookmarkRepository.addViewingBookmark(
                userToken = userToken,
                userId = userId,
                metaId = metaId,
                parentMetaId = parentMetaId,
                titleMetaId = titleMetaId,
                bookmarkPoint = currentPosition
            )
        } else if (!isLoggedIn) {
            flowOf(Unit)
        } else {
            flow {
                throw VideoPlayerException.ExceedPlaybackException(Exception("not support downloadable drm▶︎ImplementDownloadableError"))
            }
        }
    }

    override fun deleteBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int?
    ): Flow<Boolean> {
        // Example: metaId 10, titleMetaId 20, parentMetaId 20 gives [10, 20]. With titleMetaId 0
        // and parentMetaId 30 it gives [10, 30]. Zero or null ids are never added.
        val bookmarkIds = mutableListOf(metaId)
        if (titleMetaId != 0) bookmarkIds.add(titleMetaId)
        if (parentMetaId != null && parentMetaId != 0 && titleMetaId != parentMetaId) bookmarkIds.add(
            parentMetaId
        )
        return viewingBookmarkRepository.deleteViewingBookmarks(
            userToken = userToken,
            userId = userId,
            bookmarkIds = bookmarkIds
        )
    }

    private suspend fun isNotConnected(): Boolean {
        // This reads only the current state and does not wait for a change.
        val connectionState = connectionManager.connectionState.first()
        return connectionState is ConnectionState.NotConnect
    }

    override fun checkAvailability(metaId: Int): Flow<Boolean> {
        return findMediaSources(metaId = metaId)
            .flatMapLatest { mediaSources ->
                val media = mediaSources.firstOrNull()
                // No source at all gives false, whether or not the device is connected.
                media?.run {
                    if (!isNotConnected()) {
                        if (isDRM) {
                            // Online DRM playback needs the device clock to agree with the server
                            // time.
                            checkDeviceTime()
                        } else {
                            flowOf(
                                buildSet {
                                    // Online non-DRM playback needs both USER_TOKEN and PROFILE_ID
                                    // to be stored.
                                    add(PreferenceKey.USER_TOKEN)
                                    add(PreferenceKey.PROFILE_ID)
                                }.all { preferenceRepository.containsKey(it) }
                            )
                        }
                    } else {
                        // Offline, a first state that is not NotReady, including NotExist, gives
                        // true. The result is computed here, inside the suspend block, before
                        // flowOf wraps it.
                        flowOf(
                            findPlayableVideo(metaId = metaId)
                                .filterNot { it is DownloadVideo.NotReady }
                                .map { true }
                                .firstOrNull() ?: false
                        )
                    }
                } ?: flowOf(false)
            }
    }

    /**
     * A null result from checkSourceable becomes an empty list, so callers never see null sources.
     */
    private fun findMediaSources(metaId: Int): Flow<List<STRSource>> {
        return preferenceRepository.getCurrentProfile()
            .flatMapLatest {
                // With a profile, viewability uses its verifiedAge, defaulting to false. Without a
                // profile, containAnyAge decides.
                if (it != null) {
                    viewingHistoryRepository.checkViewable(
                        metaId = metaId,
                        ageRating = null,
                        parentalControl = null,
                        verifiedAge = it.userProfileValue?.verifiedAge ?: false,
                        controlFlag = null,
                        isSpot = null,
                        tagId = null
                    )
                } else {
                    metaRepository.containAnyAge(
                        userToken = null,
                        userId = null,
                        metaId = metaId
                    )
                }
            }.map(TerminalBased::checkSourceable)
            .map { it ?: emptyList() }
    }

    private fun findPlayableVideo(metaId: Int): Flow<DownloadVideo> {
        return preferenceRepository.getCurrentProfile()
            .flatMapLatest {
                viewingHistoryRepository.checkOfflinePlayable(
                    metaId = metaId,
                    playableDate = if (it != null) null
                    else metaRepository.containAnyAge(
                        userToken = null,
                        userId = null,
                        metaId = metaId
                    ).map(TerminalBased::checkSourceable)
                        .map { sources ->
                            if (sources.isNullOrEmpty() || !sources.first().isDRM) 30
                            else downloadRepository.getAvailableKeyInterval()
                        }.firstOrNull(),
                    parentalControl = null,
                    verifiedAge = it?.userProfileValue?.verifiedAge
                )
            }
    }

    private fun checkDeviceTime(): Flow<Boolean> {
        return utilRepository.getServerTime()
            .map { serverTime ->
                val currentTime = System.currentTimeMillis() / 1000
                val timeDifference = abs(currentTime - serverTime.time)
                // currentTime is in whole seconds. A difference of 5 passes and 6 fails, in either
                // direction.
                timeDifference <= THRESHOLD_TIME
            }
    }

    override fun auth(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String,
        isAddedPlaybackSessionId: Boolean,
        mediaId: Int?,
        isResumePlay: Boolean
    ) = findPlayableVideo(metaId = metaId)
        .map {
            // A finished download stops online auth with AlreadyDownloadedFileException. Only
            // NotReady or NotExist let the request go ahead.
            when (it) {
                is DownloadVideo.Video -> throw VideoPlayerException.AlreadyDownloadedFileException()
                is DownloadVideo.NotReady,
                is DownloadVideo.NotExist -> Unit
            }
        }.flatMapLatest {
            playbackRepository.auth(
                userToken = userToken,
                userId = userId,
                metaId = metaId,
                playbackSessionId = playbackSessionId,
                isAddedPlaybackSessionId = isAddedPlaybackSessionId,
                mediaId = mediaId
            ).map { playAuth ->
                playAuth.copy(
                    sdkAuth = playAuth.sdkAuth.copy(vuidSegment = userPreferenceRepository.vuid),
                    isResumePlay = isResumePlay
                )
            }
        }

    override fun reAuth(userId: Int?, userToken: UserToken?, metaId: Int, playbackSessionId: String): Flow<ReAuth> {
        val vuid = userPreferenceRepository.vuid
        return playbackRepository.reAuth(
            userToken = userToken,
            metaId = metaId,
            playbackSessionId = playbackSessionId,
            vuid = vuid,
            userId = userId ?: 0
        )
    }

    override fun checkSession(userToken: UserToken?, playbackSessionId: String): Flow<Session> {
        return flow {
            emit(preferenceRepository.isLoggedIn())
        }.flatMapLatest { isLoggedIn ->
            if (isLoggedIn) {
                playbackRepository.checkSession(
                    userToken = userToken,
                    playbackSessionId = playbackSessionId
                )
            } else {
                // When logged out there is no request, just a local Session with the same id.
                flowOf(Session(sessionId = playbackSessionId))
            }
        }
    }

    override fun closeSession(userToken: UserToken?, playbackSessionId: String): Flow<Session> {
        return flow {
            emit(preferenceRepository.isLoggedIn())
        }.flatMapLatest { isLoggedIn ->
            if (isLoggedIn) {
                playbackRepository.closeSession(
                    userToken = userToken,
                    playbackSessionId = playbackSessionId
                )
            } else {
                // When logged out there is no request, just a local Session with the same id.
                flowOf(Session(sessionId = playbackSessionId))
            }
        }
    }

    override suspend fun getParentalControl(): String? {
        return preferenceRepository.getObject<Profile>(
            key = PreferenceKey.ACTIVE_USER_PROFILE,
            clazz = Profile::class.java
        )?.let { profile ->
            profile.userProfileValue?.parentalControl
        }
    }

    override suspend fun isContinuous(): Boolean {
        // This reads from userPreferenceRepository, unlike the other settings. A missing value
        // means false.
        return userPreferenceRepository.getValueAsFlow<Boolean>(key = PreferenceKey.CONTINUOUS_PLAY)
            .firstOrNull() ?: false
    }

    override suspend fun isAutoDeleteWatched(): Boolean {
        // A missing value means false.
        return preferenceRepository.getValueAsFlow<Boolean>(key = PreferenceKey.AUTO_DELETE_WATCHED)
            .firstOrNull() ?: false
    }


    override suspend fun isSaveMode(): Boolean {
        // This is an exact match. Any other bitrate, or none, is not save mode.
        return getBitrateAsFlow().firstOrNull() == SAVE_MODE_MAX_BITRATE
    }

    /**
     * The cast throws if the stored value is missing or not a Boolean.
     */
    override fun isBackgroundPlay() = preferenceRepository.getValue(key = PreferenceKey.BACKGROUND_PLAY) as Boolean

    override suspend fun setPlayableWidevineL1(isSupported: Boolean) {
        preferenceRepository.putValue(key = PreferenceKey.IS_PLAYABLE_WIDEVINE_L1, isSupported)
    }

    override fun getVuid() = userPreferenceRepository.vuid

    override fun getUserAbTestGroup(): String? {
        return preferenceRepository.getObject<Profile>(
            key = PreferenceKey.ACTIVE_USER_PROFILE,
            clazz = Profile::class.java
        )?.userProfileValue?.abTestGroup
    }

    private val Media.merchantId: String
        get() = if (ovpId == null || ovpId != buildConfigResolver.streaksOvpId) "ppj" else "jalmebex"
}

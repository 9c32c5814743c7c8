/*
 * Defines the contract a video player uses for playback data and actions. Preference reads and
 * writes are suspend functions that return plain values. Bookmarks, play authorization, media
 * fetch, history, sessions, resume points and availability return Flows that the caller collects.
 * The auth, reAuth, fetchPlaybackMedia, checkSession and closeSession calls all take a
 * playbackSessionId string, which ties them to one playback session.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.episode.player.PackedEpisodeMeta
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.model.playback.ReAuth
import jp.jalmebex.model.playback.Session
import jp.jalmebex.streaks.StreaksPlaybackMedia
import kotlinx.coroutines.flow.Flow

interface VideoPlayerUseCase {
    suspend fun getParentalControl(): String?
    fun getVuid(): String
    fun getUserAbTestGroup(): String?
    suspend fun isSaveMode(): Boolean
    suspend fun isAutoDeleteWatched(): Boolean
    suspend fun setPlayableWidevineL1(isSupported: Boolean)
    suspend fun isContinuous(): Boolean

    /**
     * userId and userToken are nullable in every user-scoped call.
     */
    fun addBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int,
        currentPosition: Int
    ): Flow<Unit>

    /**
     * parentMetaId is nullable here, though addBookmark requires it, and the result is a Boolean
     * where addBookmark emits Unit.
     */
    fun deleteBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int?
    ): Flow<Boolean>

    fun auth(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String,
        isAddedPlaybackSessionId: Boolean,
        mediaId: Int?,
        isResumePlay: Boolean

    ): Flow<PlayAuth>

    fun reAuth(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String
    ): Flow<ReAuth>

    fun fetchPlaybackMedia(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String,
        media: Media?
    ): Flow<StreaksPlaybackMedia>

    fun addHistory(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        leadSeasonId: Int,
        currentPosition: Int,
        viewingDeviceId: String?,
        psid: String?,
        isReachedToEnd: Boolean
    ): Flow<Unit>

    /**
     * Unlike the other user-scoped calls, checkSession and closeSession take only the token, and
     * their Session result is nullable.
     */
    fun checkSession(
        userToken: UserToken?,
        playbackSessionId: String,
    ): Flow<Session?>

    fun closeSession(
        userToken: UserToken?,
        playbackSessionId: String
    ): Flow<Session?>

    /**
     * These settings come back as Flows, so a collector receives each emitted value rather than a
     * single snapshot.
     */
    fun getPlaybackRateAsFlow(): Flow<Float>
    fun getClosedCaptionAsFlow(): Flow<String>
    fun getBitrateAsFlow(): Flow<Int>
    fun isBackgroundPlay(): Boolean
    fun saveResumePoint(metaId: Int, resumePoint: Int): Flow<Unit>
    fun checkAvailability(metaId: Int): Flow<Boolean>
    suspend fun saveLatestEpisode(packedEpisodeMeta: PackedEpisodeMeta)
}

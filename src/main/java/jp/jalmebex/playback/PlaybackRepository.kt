/*
 * Declares the playback data queries, each returning a Flow of one model type. All seven take a
 * nullable UserToken, and every query except resumePoint also takes a playbackSessionId string.
 */
package jp.jalmebex.playback

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.model.playback.PlaybackMedia
import jp.jalmebex.model.playback.ReAuth
import jp.jalmebex.model.playback.ResumePoint
import jp.jalmebex.model.playback.Session
import kotlinx.coroutines.flow.Flow

/**
 * Playback data queries
 */
interface PlaybackRepository {
    fun auth(
        userId: Int?,
        userToken: UserToken?,
        vuid: String,
        metaId: Int,
        playbackSessionId: String,
        isAddedPlaybackSessionId: Boolean,
        mediaId: Int?,
        isResumePlay: Boolean
    ): Flow<PlayAuth>

    /**
     * Unlike auth, reAuth takes a non-null activeUserId instead of a nullable userId.
     */
    fun reAuth(
        userToken: UserToken?,
        metaId: Int,
        playbackSessionId: String,
        vuid: String,
        activeUserId: Int
    ): Flow<ReAuth>

    fun checkSession(
        userToken: UserToken?,
        playbackSessionId: String
    ): Flow<Session>

    /**
     * Fetch playback media content
     */
    fun fetchPlaybackMedia(
        userId: Int?,
        userToken: UserToken?,
        playbackSessionId: String,
        merchantId: String,
        mediaId: String,
    ): Flow<PlaybackMedia>

    /**
     * Fetch Resume Point
     */
    fun resumePoint(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int
    ): Flow<ResumePoint>

    /**
     * Yields the same Session type as checkSession, for the same token and session id.
     */
    fun closeSession(userToken: UserToken?, playbackSessionId: String): Flow<Session>

    /**
     * Returns the same PlaybackMedia as fetchPlaybackMedia but looks the video up by accountId and
     * ovpVideoId instead of merchantId and mediaId.
     */
    fun fetchVideoById(
        userToken: UserToken?,
        playbackSessionId: String,
        accountId: String,
        ovpVideoId: String
    ): Flow<PlaybackMedia>
}

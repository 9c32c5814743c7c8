/*
 * Declares the download data contract that callers depend on instead of its implementation. The
 * server-facing calls (availability check, auth, notify and sessions) take a nullable user id and
 * token and each return a Flow of one model type. The find methods read stored DownloadVideo
 * records by profile, meta id or download status, and they also return Flows. Inserts and deletes
 * return Unit rather than a Flow, so by their signatures they finish before the call returns.
 */
package jp.jalmebex.download

import jp.melrovio.streaksplayer.model.STRSource
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.download.DownloadAuth
import jp.jalmebex.model.download.DownloadAvailability
import jp.jalmebex.model.download.DownloadNotify
import jp.jalmebex.model.download.DownloadNotifyEvent
import jp.jalmebex.model.download.DownloadSessions
import jp.jalmebex.model.download.VideoDownloadStatus
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {

    fun checkAvailability(
        userId: Int?,
        userToken: UserToken?,
        vuid: String,
        metaId: Int
    ): Flow<DownloadAvailability>

    fun auth(
        userId: Int?,
        userToken: UserToken?,
        vuid: String,
        metaId: Int
    ): Flow<DownloadAuth>

    fun notify(
        userId: Int?,
        userToken: UserToken?,
        downloadSessionId: Int,
        event: DownloadNotifyEvent
    ): Flow<DownloadNotify>

    /**
     * Unlike notify, this call is keyed by userDeviceId instead of a session id, and its Flow may
     * emit null.
     */
    fun notifyAll(
        userId: Int?,
        userToken: UserToken?,
        userDeviceId: Int,
        event: DownloadNotifyEvent
    ): Flow<DownloadNotify?>

    fun sessions(
        userId: Int?,
        userToken: UserToken?,
        userDeviceId: Int
    ): Flow<DownloadSessions>

    fun findAllVideos(): Flow<List<DownloadVideo>>

    fun findVideos(profileId: Int): Flow<List<DownloadVideo>>

    fun findVideos(metaIds: List<Int>, profileId: Int): Flow<List<DownloadVideo>>

    fun findLegacyVideos(): Flow<List<DownloadVideo>>

    /**
     * profileId defaults to null, so a caller filtering only by status can omit it.
     */
    fun findVideosByState(states: List<VideoDownloadStatus>, profileId: Int? = null): Flow<List<DownloadVideo>>

    fun findFirstVideo(): Flow<DownloadVideo?>

    fun findPlayerTileImage(metaId: Int): Flow<ByteArray?>

    fun findEpisodeThumbnail(metaId: Int): Flow<ByteArray?>

    fun insertOrUpdate(downloadVideo: DownloadVideo): Unit

    fun insertOrUpdate(downloadVideos: List<DownloadVideo>): Unit

    fun deleteVideos(profileId: Int): Unit

    fun deleteAllRealVideos(): Unit

    /**
     * isDeleteRealVideoOnly is false when the caller omits it.
     */
    fun deleteVideos(metaIds: List<Int>, profileId: Int, isDeleteRealVideoOnly: Boolean = false): Unit

    fun findPlayableVideo(metaId: Int, profileId: Int): Flow<DownloadVideo?>

    fun findNextPlayableVideo(metaId: Int, profileId: Int): Flow<DownloadVideo?>

    fun findMediaSources(metaId: Int, profileId: Int): Flow<List<STRSource>?>
}

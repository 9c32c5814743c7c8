/*
 * Serves download features by joining remote download endpoints with a local store of downloaded
 * videos. Each network method returns a cold Flow: on collection it builds a header map from the
 * user token and a body or query map, makes one API call and emits that single result. Because of
 * this, every new collection sends a new request. Local reads pass straight to DownloadDao and
 * return its Flows. findMediaSources chains findPlayableVideo into a media lookup. Writes first
 * convert models to entities through the same DAO.
 */
package jp.jalmebex.download

import javax.inject.Inject
import jp.melrovio.streaksplayer.model.STRSource
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.api.DownloadApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.QueryStringProvider.QueryStringKey
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestBodyProvider.RequestBodyKey
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.download.DownloadAuth
import jp.jalmebex.model.download.DownloadAvailability
import jp.jalmebex.model.download.DownloadNotify
import jp.jalmebex.model.download.DownloadNotifyEvent
import jp.jalmebex.model.download.DownloadSessions
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.realm.dao.DownloadDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The three providers are used only through their inner builders, and a fresh builder is made per
 * request, so no map is shared between calls.
 */
class DownloadRepositoryImpl @Inject constructor(
    private val downloadApi: DownloadApi,
    private val downloadDao: DownloadDao,
    private val headerProvider: RequestHeaderProvider,
    private val bodyProvider: RequestBodyProvider,
    private val queryStringProvider: QueryStringProvider
) : DownloadRepository {

    override fun auth(
        userId: Int?,
        userToken: UserToken?,
        vuid: String,
        metaId: Int
    ): Flow<DownloadAuth> = flow {
        // The header user id comes from userToken, while the body USER_ID comes from the separate
        // userId argument, so the two can differ. Both the request and the emit run only when the
        // Flow is collected, and an API exception reaches the collector.
        emit(downloadApi.auth(headerProvider.HeaderMapBuilder()
            .addUserId(userToken?.id)
            .addToken(userToken?.accessToken)
            .build(),
            bodyProvider.RequestBodyBuilder()
                .addParameter(RequestBodyKey.META_ID, metaId)
                .addParameter(RequestBodyKey.VUID, vuid)
                .addParameter(RequestBodyKey.USER_ID, userId)
                .addAppId()
                .addDeviceCode()
                .build()))
    }

    /**
     * Sends the same headers and body keys as auth and differs only in the endpoint called.
     */
    override fun checkAvailability(
        userId: Int?,
        userToken: UserToken?,
        vuid :String,
        metaId: Int
    ): Flow<DownloadAvailability> = flow {
        emit(downloadApi.checkAvailability(headerProvider.HeaderMapBuilder()
            .addUserId(userToken?.id)
            .addToken(userToken?.accessToken)
            .build(),
            bodyProvider.RequestBodyBuilder()
                .addParameter(RequestBodyKey.META_ID, metaId)
                .addParameter(RequestBodyKey.VUID, vuid)
                .addParameter(RequestBodyKey.USER_ID, userId)
                .addAppId()
                .addDeviceCode()
                .build()))
    }

    /**
     * Targets one download session through DOWNLOAD_SESSION_ID. The event is sent as its value
     * field, not as the enum itself.
     */
    override fun notify(
        userId: Int?,
        userToken: UserToken?,
        downloadSessionId: Int,
        event: DownloadNotifyEvent
    ): Flow<DownloadNotify> = flow {
        emit(downloadApi.notify(headerProvider.HeaderMapBuilder()
            .addUserId(userToken?.id)
            .addToken(userToken?.accessToken)
            .build(),
            bodyProvider.RequestBodyBuilder()
                .addParameter(RequestBodyKey.USER_ID, userId)
                .addParameter(RequestBodyKey.EVENT, event.value)
                .addParameter(RequestBodyKey.DOWNLOAD_SESSION_ID, downloadSessionId)
                .addAppId()
                .addDeviceCode()
                .build()))
    }

    /**
     * Calls the same downloadApi.notify endpoint as notify. It sends USER_DEVICE_ID instead of a
     * session id, so the event is scoped to a device rather than to one session.
     */
    override fun notifyAll(
        userId: Int?,
        userToken: UserToken?,
        userDeviceId: Int,
        event: DownloadNotifyEvent
    ): Flow<DownloadNotify?> = flow {
        emit(downloadApi.notify(headerProvider.HeaderMapBuilder()
            .addUserId(userToken?.id)
            .addToken(userToken?.accessToken)
            .build(),
            bodyProvider.RequestBodyBuilder()
                .addParameter(RequestBodyKey.USER_ID, userId)
                .addParameter(RequestBodyKey.EVENT, event.value)
                .addParameter(RequestBodyKey.USER_DEVICE_ID, userDeviceId)
                .addAppId()
                .addDeviceCode()
                .build()
            )
        )
    }

    override fun sessions(
        userId: Int?,
        userToken: UserToken?,
        userDeviceId: Int
    ): Flow<DownloadSessions> = flow {
        // Unlike the other calls, the parameters go in a query string. A null userId is sent as 0.
        // TS is whole seconds computed by integer division, for example 12345678 ms gives "12345",
        // so it changes on each call.
        emit(downloadApi.sessions(
            headerProvider.HeaderMapBuilder()
            .addUserId(userToken?.id)
            .addToken(userToken?.accessToken)
            .build(),
            queryStringProvider.QueryMapBuilder()
                .addParameter(QueryStringKey.USER_ID, userId ?: 0)
                .addParameter(QueryStringKey.USER_DEVICE_ID, userDeviceId)
                .addParameter(QueryStringKey.WITHOUT_HANGUP, true)
                .addParameter(QueryStringKey.TS, (System.currentTimeMillis() / 1000).toString())
                .addAppId()
                .addDeviceCode()
                .build())
        )
    }

    override fun findVideos(profileId: Int): Flow<List<DownloadVideo>> =
        downloadDao.findVideos(profileId)

    override fun findVideos(metaIds: List<Int>, profileId: Int): Flow<List<DownloadVideo>> =
        downloadDao.findVideos(metaIds, profileId)

    override fun findVideosByState(states: List<VideoDownloadStatus>, profileId: Int?): Flow<List<DownloadVideo>> =
        downloadDao.findVideosByState(states, profileId)

    /**
     * Stays a Flow from the DAO, so findMediaSources re-runs its mapping whenever this emits.
     */
    override fun findPlayableVideo(metaId: Int, profileId: Int): Flow<DownloadVideo?> =
        downloadDao.findPlayableVideo(metaId, profileId)

    override fun findNextPlayableVideo(metaId: Int, profileId: Int): Flow<DownloadVideo?> =
        downloadDao.findNextPlayableVideo(metaId, profileId)

    override fun findFirstVideo(): Flow<DownloadVideo?> =
        downloadDao.findFirstVideo()

    override fun findAllVideos(): Flow<List<DownloadVideo>> =
        downloadDao.findAllVideos()

    /**
     * metaId/profileIdをもとにDBからメディアのソース一覧を取得
     * @param metaId
     * @return 再生可能な動画やメディアがない場合は空リストを流すFlow
     */
    override fun findMediaSources(metaId: Int, profileId: Int): Flow<List<STRSource>> = findPlayableVideo(metaId, profileId)
        .map {
            // run takes the non-null assetId as this. A missing video, a null assetId, a null
            // media result or null sources each fall through to the empty list, so the Flow never
            // emits null.
            it?.assetId?.run {
                downloadDao.findMedia(this)?.sources
            } ?: listOf()
        }

    override fun findLegacyVideos(): Flow<List<DownloadVideo>> =
        downloadDao.findLegacyVideos()

    override fun findEpisodeThumbnail(metaId: Int): Flow<ByteArray?> =
        downloadDao.findEpisodeThumbnail(metaId)

    override fun findPlayerTileImage(metaId: Int): Flow<ByteArray?> =
        downloadDao.findPlayerTileImage(metaId)

    /**
     * The metaIds, the profile and the flag are passed unchanged; which rows or files go is
     * decided by the DAO.
     */
    override fun deleteVideos(metaIds: List<Int>, profileId: Int, isDeleteRealVideoOnly: Boolean) {
        downloadDao.delete(metaIds, profileId, isDeleteRealVideoOnly)
    }

    /**
     * Removes by profile alone, with no metaId filter.
     */
    override fun deleteVideos(profileId: Int) {
        downloadDao.delete(profileId)
    }

    override fun deleteAllRealVideos() {
        downloadDao.deleteAllRealVideos()
    }

    override fun insertOrUpdate(downloadVideo: DownloadVideo) {
        // The DAO converts the model to its entity type before the write, so callers never handle
        // entities.
        downloadDao.insertOrUpdate(
            downloadDao.toDownloadVideoEntity(downloadVideo)
        )
    }

    override fun insertOrUpdate(downloadVideos: List<DownloadVideo>) {
        // Every item is converted first and the whole list is then written in a single DAO call.
        downloadDao.insertOrUpdate(
            downloadVideos.map { downloadDao.toDownloadVideoEntity(it) }
        )
    }
}

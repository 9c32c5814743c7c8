package jp.jalmebex.realm.dao

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import jp.melrovio.streaksplayer.download.db.STRMediaData
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.util.STRUtil
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.model.download.DownloadEntitlement
import jp.jalmebex.model.download.DownloadRule
import jp.jalmebex.model.download.DownloadSession
import jp.jalmebex.model.download.LogParams
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlaybackRule
import jp.jalmebex.realm.entity.DownloadVideoEntity
import jp.jalmebex.realm.entity.TypeConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

open class DownloadDao(
    @ApplicationContext private val appContext: Context,
    jsonConverter: JsonConverter,
    private val buildConfigResolver: BuildConfigResolver,
) {
    private val streaksDao: STRMediaData
    /**
     * Root folder for downloaded assets inside the app's private files directory;
     * deleteStreaksVideo treats each asset ID as a subfolder name under it.
     */
    private val downloadBasePath: String
    private val typeConverter: TypeConverter
    private val downloadLegacyDao: DownloadLegacyDao

    init {
        // Realm must be initialised with a context before any configuration or instance call
        // below.
        Realm.init(appContext)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name(REALM_DB_FILE_NAME)
                .schemaVersion(REALM_DB_SCHEMA_VERSION)
                .migration(DownloadMigration())
                .build()
        )
        // Opening and closing one instance forces the configured migration to run now. A failure
        // is then caught here rather than in a later query.
        try {
            Realm.getDefaultInstance().close()
        } catch (e: Exception) {
            // Fallback configuration without DownloadMigration. If the stored schema does not
            // match, Realm deletes the database file, so existing download records are lost in
            // that case.
            Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                    .name(REALM_DB_FILE_NAME)
                    .schemaVersion(REALM_DB_SCHEMA_VERSION)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            )
        }

        streaksDao = STRMediaData.getInstance()
        downloadBasePath = appContext.filesDir.toString() + "/STRMovieFileDir"
        typeConverter = TypeConverter(jsonConverter)
        downloadLegacyDao = DownloadLegacyDao()
    }

    /**
     * Each collection opens and closes its own instance; emitting inside use keeps the Realm open
     * while the result is produced.
     */
    fun findLegacyVideos(): Flow<List<DownloadVideo>> = flow {
        Realm.getDefaultInstance().use { realm ->
            emit(downloadLegacyDao.findDownloadVideo(realm))
        }
    }

    fun findEpisodeThumbnail(metaId: Int): Flow<ByteArray?> = flow {
        Realm.getDefaultInstance().use { realm ->
            emit(downloadLegacyDao.findEpisodeThumbnail(realm, metaId))
        }
    }

    fun findPlayerTileImage(metaId: Int): Flow<ByteArray?> = flow {
        Realm.getDefaultInstance().use { realm ->
            emit(downloadLegacyDao.findPlayerTileImage(realm, metaId))
        }
    }

    fun findPlayableVideo(metaId: Int, profileId: Int): Flow<DownloadVideo?> = flow {
        Realm.getDefaultInstance().use { realm ->
            emit(findPlayableVideo(realm, metaId, profileId))
        }
    }

    /**
     * Resolves the completed download for metaId, follows its nextMetaId and emits the completed
     * download for that ID under the same profile. It emits null when the first record is missing
     * or has no next ID.
     */
    fun findNextPlayableVideo(metaId: Int, profileId: Int): Flow<DownloadVideo?> = flow {
        Realm.getDefaultInstance().use { realm ->
            val downloadVideo = findPlayableVideo(realm, metaId, profileId)
            val nextMetaId = downloadVideo?.nextMetaId
            if (nextMetaId == null) {
                emit(null)
            } else {
                emit(findPlayableVideo(realm, nextMetaId, profileId))
            }
        }
    }

    /**
     * Only rows whose status is the COMPLETE id count as playable. findFirst yields null when
     * nothing matches, so the whole result is then null.
     */
    private fun findPlayableVideo(realm: Realm, metaId: Int, profileId: Int): DownloadVideo? = realm
        .where(DownloadVideoEntity::class.java)
        .equalTo("metaId", metaId)
        .equalTo("profileId", profileId)
        .equalTo("status", VideoDownloadStatus.COMPLETE.id)
        .findFirst()
        ?.toDownloadVideo()

    /**
     * The `in` clause matches rows whose metaId is any of the given IDs. An ID with no row simply
     * contributes nothing.
     */
    fun findVideos(metaIds: List<Int>, profileId: Int): Flow<List<DownloadVideo>> = flow {
        Realm.getDefaultInstance().use { realm ->
            val downloadVideo =
                realm.where(DownloadVideoEntity::class.java)
                    .`in`("metaId", metaIds.toTypedArray())
                    .equalTo("profileId", profileId)
                    .findAll()
            // Mapping happens before use closes the Realm, because managed results cannot be read
            // after their instance is closed.
            emit(downloadVideo.map { it.toDownloadVideo() })
        }
    }

    /**
     * Null downloadAt becomes the epoch, Date(0). offlineEffectivePeriod depends on the build
     * flavor: a flavor containing "stg" gets 15 minutes (900,000 ms), and any other flavor gets 2
     * days (172,800,000 ms).
     */
    private fun DownloadVideoEntity.toDownloadVideo() = DownloadVideo(
        videoType = VideoType.fromValue(videoType),
        metaId = metaId,
        profileId = profileId,
        nextMetaId = nextMetaId,
        playbackSessionId = playbackSessionId,
        downloadSession = typeConverter.fromJson(downloadSessionJson, DownloadSession::class.java),
        downloadRule = typeConverter.fromJson(downloadRuleJson, DownloadRule::class.java),
        downloadEntitlement = typeConverter.fromJson(downloadEntitlementJson, DownloadEntitlement::class.java),
        offlinePlayStartTime = offlinePlayStartTime,
        episodeDetailMeta = typeConverter.fromJson(episodeDetailMetaJson, EpisodeDetailMeta::class.java),
        parentMeta = typeConverter.fromJson(parentMetaJson, ParentMeta::class.java),
        playbackRule = typeConverter.fromJson(playbackRuleJson, PlaybackRule::class.java),
        media = typeConverter.fromJson(mediaJson, Media::class.java),
        assetId = assetId,
        state = VideoDownloadStatus.valueOf(status),
        progress = progress,
        resumePoint = resumePoint,
        errorCode = errorCode,
        logParams = typeConverter.fromJson(logParamsJson, LogParams::class.java),
        downloadAt = downloadAt ?: Date(0),
        offlineEffectivePeriod = if (buildConfigResolver.flavor.contains("stg")) {
            TimeUnit.MINUTES.toMillis(15)
        } else {
            TimeUnit.DAYS.toMillis(2)
        },
    )

    fun findFirstVideo(): Flow<DownloadVideo?> = flow {
        Realm.getDefaultInstance().use { realm ->
            val downloadVideo = realm.where(DownloadVideoEntity::class.java).findFirst()
            emit(downloadVideo?.toDownloadVideo())
        }
    }

    fun findAllVideos(): Flow<List<DownloadVideo>> = flow {
        Realm.getDefaultInstance().use { realm ->
            val downloadVideo =
                realm.where(DownloadVideoEntity::class.java).findAll()
            emit(downloadVideo.map { it.toDownloadVideo() })
        }
    }

    fun findVideos(profileId: Int): Flow<List<DownloadVideo>> = flow {
        Realm.getDefaultInstance().use { realm ->
            val downloadVideo =
                realm.where(DownloadVideoEntity::class.java)
                    .equalTo("profileId", profileId)
                    .findAll()
            emit(downloadVideo.map { it.toDownloadVideo() })
        }
    }

    /**
     * A null profileId leaves the profile filter off, so matching rows of every profile are
     * returned.
     */
    fun findVideosByState(
        states: List<VideoDownloadStatus>,
        profileId: Int?,
    ): Flow<List<DownloadVideo>> = flow {
        Realm.getDefaultInstance().use { realm ->
            val query =
                realm.where(DownloadVideoEntity::class.java)
                    .`in`("status", states.map { it.id }.toTypedArray())
            if (profileId != null) {
                // RealmQuery methods modify and return the same query object, so ignoring the
                // return value still applies the filter.
                query.equalTo("profileId", profileId)
            }
            emit(query.findAll().map { it.toDownloadVideo() })
        }
    }

    fun findMedia(ovpVideoId: String): STRMedia? = streaksDao.getMedia(appContext, ovpVideoId)

    /**
     * insertOrUpdate replaces any existing row with the same primary key instead of failing on a
     * duplicate.
     */
    fun insertOrUpdate(realmObject: RealmObject) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insertOrUpdate(realmObject) }
        }
    }

    fun insertOrUpdate(realmObjects: List<RealmObject>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insertOrUpdate(realmObjects) }
        }
    }

    /**
     * Asset IDs are gathered from the matching rows first, because they are needed to find the
     * files to remove. Rows without an assetId are skipped by mapNotNull. With
     * isDeleteRealVideoOnly set, only the cache and files go and the Realm rows stay.
     */
    fun delete(metaIds: List<Int>, profileId: Int, isDeleteRealVideoOnly: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            val downloadVideoEntities =
                realm.where(DownloadVideoEntity::class.java)
                    .`in`("metaId", metaIds.toTypedArray())
                    .equalTo("profileId", profileId)
                    .findAll()
            val assetIds = downloadVideoEntities.mapNotNull { it.assetId }

            // ストリームス側のビデオキャッシュを削除
            streaksDao.deleteAssetIds(appContext, ArrayList(assetIds))
            deleteStreaksVideo(assetIds)

            if (!isDeleteRealVideoOnly) {
                // The rows are queried again inside the write transaction and deleted there,
                // because deleteAllFromRealm has to run in a transaction.
                realm.executeTransaction {
                    it.where(DownloadVideoEntity::class.java)
                        .`in`("metaId", metaIds.toTypedArray())
                        .equalTo("profileId", profileId)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }

    /**
     * Same order as the list variant, but it covers every row of the profile and always deletes
     * the rows.
     */
    fun delete(profileId: Int) {
        Realm.getDefaultInstance().use { realm ->
            // 削除前に該当ダウンロードを取得して、ストリームス側のビデオキャッシュを削除
            val downloadVideos =
                realm.where(DownloadVideoEntity::class.java)
                    .equalTo("profileId", profileId)
                    .findAll()
            val assetIds = downloadVideos.mapNotNull { it.assetId }

            // ストリームス側のビデオキャッシュを削除
            streaksDao.deleteAssetIds(appContext, ArrayList(assetIds))
            deleteStreaksVideo(assetIds)

            realm.executeTransaction {
                it.where(DownloadVideoEntity::class.java)
                    .equalTo("profileId", profileId)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    /**
     * Asset IDs come from the player library's own media list rather than from Realm, so download
     * records in Realm are left untouched.
     */
    fun deleteAllRealVideos() {
        val assetIds = streaksDao.getAllMedia(appContext).map { it.assetId }
        streaksDao.deleteAssetIds(appContext, ArrayList(assetIds))
        deleteStreaksVideo(assetIds)
    }

    /**
     * Each asset ID maps to the folder downloadBasePath/assetId. Folders that do not exist are
     * skipped, so repeated or partial deletes are harmless.
     */
    private fun deleteStreaksVideo(assetIds: List<String>) {
        assetIds.forEach {
            val file = File("$downloadBasePath/$it")
            if (file.exists()) {
                STRUtil.recursiveDeleteFile(file)
            }
        }
    }

    /**
     * Null optional values are stored as 0 (errorCode, parentMetaId, nextMetaId,
     * downloadSessionId). updateAt is set to the current time on every conversion, so a later
     * insertOrUpdate refreshes it.
     */
    fun toDownloadVideoEntity(downloadVideo: DownloadVideo): DownloadVideoEntity =
        DownloadVideoEntity(
            createPrimaryKey(downloadVideo),
            assetId = downloadVideo.assetId,
            videoType = downloadVideo.videoType.value,
            status = downloadVideo.state.id,
            progress = downloadVideo.progress,
            resumePoint = downloadVideo.resumePoint,
            errorCode = downloadVideo.errorCode ?: 0,
            metaId = downloadVideo.metaId,
            parentMetaId = downloadVideo.episodeDetailMeta?.parentMetaId ?: 0,
            nextMetaId = downloadVideo.nextMetaId ?: 0,
            profileId = downloadVideo.profileId,

            playbackSessionId = downloadVideo.playbackSessionId,
            downloadSessionId = downloadVideo.downloadSession?.downloadSessionId ?: 0,
            downloadSessionJson = typeConverter.toJson(downloadVideo.downloadSession, DownloadSession::class.java),
            downloadRuleJson = typeConverter.toJson(downloadVideo.downloadRule, DownloadRule::class.java),
            downloadEntitlementJson = typeConverter.toJson(
                downloadVideo.downloadEntitlement,
                DownloadEntitlement::class.java,
            ),

            offlinePlayStartTime = downloadVideo.offlinePlayStartTime,
            playbackRuleJson = typeConverter.toJson(downloadVideo.playbackRule, PlaybackRule::class.java),
            episodeDetailMetaJson = typeConverter.toJson(downloadVideo.episodeDetailMeta, EpisodeDetailMeta::class.java),
            parentMetaJson = typeConverter.toJson(downloadVideo.parentMeta, ParentMeta::class.java),
            mediaJson = typeConverter.toJson(downloadVideo.media, Media::class.java),
            logParamsJson = typeConverter.toJson(downloadVideo.logParams, LogParams::class.java),
            downloadAt = downloadVideo.downloadAt,
            updateAt = Date(),
        )

    /**
     * Example: metaId 123 with profileId 4 gives "123_4". With profileId 0 or below the key is
     * just "123", so the same metaId under such profiles maps to one row.
     */
    private fun createPrimaryKey(downloadVideo: DownloadVideo): String = downloadVideo.metaId.let {
        if (downloadVideo.profileId > 0) "${it}_${downloadVideo.profileId}" else it.toString()
    }

    companion object {
        /**
         * Checked against the stored file when the database opens. A change here needs matching
         * handling in DownloadMigration; otherwise the failed open in init switches to the
         * configuration that deletes the database.
         */
        private const val REALM_DB_SCHEMA_VERSION = 5L
        private const val REALM_DB_FILE_NAME = "download.realm"
    }
}

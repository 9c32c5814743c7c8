package jp.jalmebex.realm.dao

import io.realm.Realm
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.mikanlib.entities.MediaMeta
import jp.jalmebex.mikanlib.entities.Meta
import jp.jalmebex.mikanlib.entities.PlayBackRule
import jp.jalmebex.model.download.DownloadSession
import jp.jalmebex.model.download.LogParams
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.LinkParam
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlaybackRule
import jp.jalmebex.realm.entity.DownloadMediaStore
import jp.jalmebex.realm.entity.DownloadMetaStore
import jp.jalmebex.realm.entity.DownloadParentMetaStore
import java.io.ObjectInputStream
import java.util.Date

/**
 * Has no fields; each method works only on the Realm the caller passes in.
 */
class DownloadLegacyDao() {
    /**
     * Returns the serializedBitmap of the first DownloadMetaStore whose metaId matches, or null
     * when no store matches or the field itself is null.
     */
    fun findEpisodeThumbnail(realm: Realm, metaId: Int): ByteArray? {
        return realm
            .where(DownloadMetaStore::class.java)
            .equalTo("metaId", metaId)
            .findFirst()
            ?.serializedBitmap
    }

    /**
     * Same lookup as findEpisodeThumbnail, but it reads serializedTileBitmap from
     * DownloadMediaStore, so a metaId with no media store gives null.
     */
    fun findPlayerTileImage(realm: Realm, metaId: Int): ByteArray? {
        return realm
            .where(DownloadMediaStore::class.java)
            .equalTo("metaId", metaId)
            .findFirst()
            ?.serializedTileBitmap
    }

    fun findDownloadVideo(realm: Realm): List<DownloadVideo> {
        return realm.where(DownloadMetaStore::class.java)
            .findAll()
            .mapNotNull { metaStore ->
                val mediaStore = realm.where(DownloadMediaStore::class.java)
                    .equalTo("metaId", metaStore.metaId)
                    .findFirst()
                // The parent is matched by the episode store's parentMetaId, not its metaId. A
                // missing parent or media store is passed on as null, and its fields in the video
                // become null.
                val parentMetaStore = realm.where(DownloadParentMetaStore::class.java)
                    .equalTo("metaId", metaStore.parentMetaId)
                    .findFirst()
                toDownloadVideo(metaStore, mediaStore, parentMetaStore)
            }
    }

    /**
     * DownloadStore から DownloadVideo に変換
     *
     * @param metaStore 変換元の DownloadMetaStore
     * @param mediaStore 変換元の DownloadMediaStore
     * @param parentMetaStore 変換元の DownloadParentMetaStore
     * @return 変換後の DownloadVideo
     */
    private fun toDownloadVideo(
        metaStore: DownloadMetaStore,
        mediaStore: DownloadMediaStore?,
        parentMetaStore: DownloadParentMetaStore?
    ): DownloadVideo {
        // Arguments are positional, so their order must match the DownloadVideo constructor
        // exactly. Slots with no legacy source get fixed values of 0, 0L or null. The status is
        // always MIGRATE_ERROR, and a null updateAt falls back to the current time.
        return DownloadVideo(
            VideoType.STREAKS,
            metaStore.metaId,
            0,
            toEpisodeDetailMeta(metaStore.serializedMeta),
            toParentMeta(parentMetaStore?.serializedMeta),
            metaStore.nextMetaId,
            mediaStore?.playbackSessionId,
            toDownloadSession(mediaStore?.serializedDownloadSession),
            null,
            null,
            null,
            toPlaybackRule(mediaStore?.serializedPlaybackRule),
            toMedia(mediaStore?.serializedMediaMeta),
            mediaStore?.ovpVideoId,
            VideoDownloadStatus.MIGRATE_ERROR,
            0,
            0L,
            metaStore.errorCode,
            LogParams(
                value = mediaStore?.serializedLogParams?.let { serializeArray ->
                    try {
                        // The log params are read as a plain object and then cast to Map<String,
                        // String>?. A missing array or a failed read leaves LogParams with a null
                        // value.
                        ObjectInputStream(serializeArray.inputStream()).use { it.readObject() }
                    } catch (e: Exception) {
                        null
                    }
                } as Map<String, String>?
            ),
            metaStore.updateAt ?: Date(),
            0L,
        )
    }

    /**
     * シリアライズ配列の byte 配列から DownloadSession に変換
     *
     * @param serializeArray 入力のシリアライズ配列
     * @return 変換後の DownloadSession
     */
    private fun toDownloadSession(serializeArray: ByteArray?): DownloadSession? {
        // Null input, a read failure or a stored object of another class all give null, because
        // the cast runs inside the try. use closes the stream even when readObject throws.
        return serializeArray?.let {
            try {
                ObjectInputStream(serializeArray.inputStream()).use {
                    it.readObject() as jp.jalmebex.melrovio.model.DownloadSession
                }
            } catch (e: Exception) {
                null
            }
        }?.let {
            // The snake_case fields of the stored melrovio DownloadSession are copied by name. The
            // second argument has no legacy source and is passed as null.
            DownloadSession(
                downloadSessionId = it.download_session_id,
                null,
                metaId = it.meta_id,
                userId = it.user_id,
                userDeviceId = it.user_device_id,
                expireAt = it.expire_at,
                status = it.status,
            )
        }
    }

    /**
     * シリアライズ配列の byte 配列から EpisodeDetailMeta に変換
     *
     * @param serializeArray 入力のシリアライズ配列
     * @return 変換後の EpisodeDetailMeta
     */
    private fun toEpisodeDetailMeta(
        serializeArray: ByteArray?
    ): EpisodeDetailMeta? {
        // A null, unreadable or non-Meta array gives null. The video's nextMetaId comes from
        // metaStore.
        return serializeArray?.let {
            // The whole read and cast sit in one try, and use closes the stream on both success
            // and failure.
            try {
                // The Meta read here is mostly copied field by field. Renamed fields include
                // ageRating to rating, scenarioWriters to writers, originalAuthors to
                // originalAuthor, isTvodFlag to isTvod and episodeRuntime to duration. reviewScore
                // is converted to Float, and the four people lists and the genres become LinkParam
                // lists.
                ObjectInputStream(serializeArray.inputStream()).use { it.readObject() as Meta }
            } catch (e: Exception) {
                null
            }
        }?.let { meta ->
            EpisodeDetailMeta(
                metaId = meta.id,
                name = meta.name,
                parentMetaId = meta.parentMetaId,
                thumbnail = meta.thumbnail,
                shortName = meta.shortName,
                productionYear = meta.productionYear,
                rating = meta.ageRating,
                ratingKey = meta.ageRatingKey,
                episodeCount = meta.episodeCount,
                tags = meta.tags,
                header = meta.header,
                description = meta.description,
                copyright = meta.copyright,
                casts = toPersonLinkParams(meta.casts),
                writers = toPersonLinkParams(meta.scenarioWriters),
                producers = toPersonLinkParams(meta.producers),
                directors = toPersonLinkParams(meta.directors),
                music = meta.music,
                country = meta.country,
                officialSiteUrl = meta.officialSiteUrl,
                language = meta.language,
                studio = toStudioLinkParam(meta.studio),
                genres = toGenreLinkParams(meta.genres),
                original = meta.original,
                originalAuthor = toPersonLinkParams(meta.originalAuthors),
                production = meta.production,
                reviewScore = meta.reviewScore.toFloat(),
                type = meta.type,
                schemaId = meta.schemaId,
                leadSeasonId = meta.leadSeasonId,
                titleMetaId = meta.titleMetaId,
                url = meta.url,
                isMulti = null, recommendPaletteId = null, episodeNumber = null,
                isTvod = meta.isTvodFlag,
                remarks = meta.remarks,
                firstBroadcastDate = meta.firstBroadcastDate,
                releaseDate = meta.releaseDate,
                duration = meta.episodeRuntime,
            )
        }
    }

    /**
     * シリアライズ配列の byte 配列から ParentMeta に変換
     *
     * @param serializeArray 入力のシリアライズ配列
     * @return 変換後の ParentMeta
     */
    private fun toParentMeta(
        serializeArray: ByteArray?
    ): ParentMeta? {
        // Parent metadata is read with the same Meta class as episodes. recommendPaletteId,
        // hierarchyTypes and seasons become null.
        return serializeArray?.let {
            // Uses the same read-and-cast pattern as toEpisodeDetailMeta. Only id, name, schemaId,
            // parentMetaId, defaultSort and supportSorts carry over into ParentMeta.
            try {
                ObjectInputStream(serializeArray.inputStream()).use { it.readObject() as Meta }
            } catch (e: Exception) {
                null
            }
        }?.let { meta ->
            ParentMeta(
                id = meta.id,
                name = meta.name,
                schemaId = meta.schemaId,
                parentMetaId = meta.parentMetaId,
                recommendPaletteId = null,
                defaultSort = meta.defaultSort,
                supportSorts = meta.supportSorts,
                hierarchyTypes = null,
                seasons = null
            )
        }
    }

    /**
     * List<Meta.BaseObject> から List<LinkParam> に変換
     *
     * @param baseObjects 入力の List<Meta.BaseObject>
     * @return 変換後の List<LinkParam>
     */
    private fun toPersonLinkParams(
        baseObjects: List<Meta.BaseObject>
    ): List<LinkParam> {
        // Maps each BaseObject to a LinkParam holding only its id and name and keeps the input
        // order. An empty list gives an empty list.
        return baseObjects.map { baseObject ->
            LinkParam(
                id = baseObject.id,
                name = baseObject.name,
            )
        }
    }

    /**
     * List<Meta.BaseObject> から List<LinkParam> に変換
     *
     * @param baseObjects 入力の List<Meta.BaseObject>
     * @return 変換後の List<LinkParam>
     */
    private fun toGenreLinkParams(
        baseObjects: List<Meta.BaseObject>
    ): List<LinkParam> {
        // Has the same body as toPersonLinkParams and is used only for genres.
        return baseObjects.map { baseObject ->
            LinkParam(
                id = baseObject.id,
                name = baseObject.name,
            )
        }
    }

    /**
     * Meta.BaseObject から LinkParam に変換
     *
     * @param baseObject 入力の Meta.BaseObject
     * @return 変換後の LinkParam
     */
    private fun toStudioLinkParam(
        baseObject: Meta.BaseObject?
    ): LinkParam? {
        // A null studio gives a null LinkParam instead of an empty one.
        return baseObject?.let {
            LinkParam(
                id = it.id,
                name = it.name,
            )
        }
    }

    /**
     * シリアライズ配列の byte 配列から PlaybackRule に変換
     *
     * @param serializeArray 入力のシリアライズ配列
     * @return 変換後の PlaybackRule
     */
    private fun toPlaybackRule(
        serializeArray: ByteArray?
    ): PlaybackRule? {
        // The flags are passed by position in the order pause, seek and playback-rate change, so
        // that order must follow the PlaybackRule constructor. A null, unreadable or
        // non-PlayBackRule array gives null.
        return serializeArray?.let {
            try {
                // Only the three flags carry over. enableStartOver is always null.
                ObjectInputStream(serializeArray.inputStream()).use { it.readObject() as PlayBackRule }
            } catch (e: Exception) {
                null
            }
        }?.let { rule ->
            PlaybackRule(
                rule.isEnablePauseFlag,
                rule.isEnableSeekFlag,
                rule.isEnablePlaybackRateChangeFlag,
                enableStartOver = null
            )
        }
    }

    /**
     * シリアライズ配列の byte 配列から Media に変換
     *
     * @param serializeArray 入力のシリアライズ配列
     * @return 変換後の Media
     */
    private fun toMedia(
        serializeArray: ByteArray?
    ): Media? {
        return serializeArray?.let {
            try {
                // name and values have no legacy source and are set to null.
                ObjectInputStream(serializeArray.inputStream()).use { it.readObject() as MediaMeta }
            } catch (e: Exception) {
                null
            }
        }?.let { media ->
            Media(
                mediaId = media.mediaId,
                ovpId = media.ovpId,
                name = null,
                ovpVideoId = media.ovpVideoId,
                thumbnailTileUrls = media.thumbnailTileUrls,
                values = null,
            )
        }
    }
}

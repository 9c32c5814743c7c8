package jp.jalmebex.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database model for Realm database to store the download video information.
 */
open class DownloadMediaStore(
    @PrimaryKey
    var id: String? = null,
    var ovpVideoId: String? = null,
    var videoType: Int = 0,
    var status: Int = 0,
    var metaId: Int = 0,
    var storageId: String? = null,
    var playbackSessionId: String? = null,
    var downloadSessionId: Int = 0,
    var requireSendLog: Boolean = false,
    var serializedMediaMeta: ByteArray? = null,
    var serializedDownloadSession: ByteArray? = null,
    var serializedTileBitmap: ByteArray? = null,
    var serializedLogParams: ByteArray? = null,
    var serializedPlaybackRule: ByteArray? = null
) : RealmObject()

package jp.jalmebex.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Database model for Realm database to store the download meta information.
 */
open class DownloadMetaStore(
    @PrimaryKey
    var id: String? = null,
    var metaId: Int = 0,
    var parentMetaId: Int = 0,
    var nextMetaId: Int = 0,
    var storageId: String? = null,
    var status: Int = 0,
    var errorCode: Int = 0,
    var errorMessage: String? = null,
    var serializedMeta: ByteArray? = null,
    var serializedBitmap: ByteArray? = null,
    var downloadParentMetaStore: DownloadParentMetaStore? = null,
    var updateAt: Date? = null
) : RealmObject()

package jp.jalmebex.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database model for Realm database to store the download parent meta information.
 */
open class DownloadParentMetaStore(
    @PrimaryKey
    var metaId: Int = 0,
    var serializedMeta: ByteArray? = null,
    var serializedBitmap: ByteArray? = null
) : RealmObject()

/*
 * Describes one downloaded video as a Realm record keyed by a string id, holding download state
 * counters, metadata ids, session and rule payloads kept as JSON text, and timestamps. The nested
 * Field constants repeat each property name as a string, so code that names fields by string can
 * use them instead of literals.
 */
package jp.jalmebex.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm subclasses this type at runtime, so it must stay open, and the default on every parameter
 * gives the no-argument constructor Realm needs.
 */
open class DownloadVideoEntity(
    @PrimaryKey
    var id: String? = null,

    var assetId: String? = null,
    var videoType: Int = 0,
    var status: Int = 0,
    var progress: Int = 0,
    var resumePoint: Long = 0,
    var errorCode: Int = 0,

    var metaId: Int = 0,
    var parentMetaId: Int = 0,
    var nextMetaId: Int = 0,
    var profileId: Int = 0,
    var storageId: String? = null,
    var playbackSessionId: String? = null,

    var downloadSessionId: Int = 0,

    var downloadSessionJson: String? = null,
    var downloadRuleJson: String? = null,
    var downloadEntitlementJson: String? = null,

    var offlinePlayStartTime: Long? = null,
    var requireSendLog: Boolean = false,

    var episodeDetailMetaJson: String? = null,
    var parentMetaJson: String? = null,
    var mediaJson: String? = null,
    var logParamsJson: String? = null,
    var playbackRuleJson: String? = null,

    var downloadAt: Date? = null,
    var updateAt: Date? = null
) : RealmObject() {
    /**
     * Each value must equal its property name exactly; renaming a property without its constant
     * leaves the string naming no field.
     */
    class Field {
        companion object {
            const val ID = "id"
            const val ASSET_ID = "assetId"
            /**
             * The constant's spelling differs from the property, but only the string value has to
             * match videoType.
             */
            const val VIDE_TYPE = "videoType"
            const val STATUS = "status"
            const val PROGRESS = "progress"
            const val RESUME_POINT = "resumePoint"
            const val ERROR_CODE = "errorCode"

            const val META_ID = "metaId"
            const val PARENT_META_ID = "parentMetaId"
            const val NEXT_META_ID = "nextMetaId"
            const val PROFILE_ID = "profileId"
            const val STORAGE_ID = "storageId"
            const val PLAYBACK_SESSION_ID = "playbackSessionId"

            const val DOWNLOAD_SESSION_ID = "downloadSessionId"

            const val DOWNLOAD_SESSION_JSON = "downloadSessionJson"
            const val DOWNLOAD_RULE_JSON = "downloadRuleJson"
            const val DOWNLOAD_ENTITLEMENT_JSON = "downloadEntitlementJson"

            const val OFFLINE_PLAY_START_TIME = "offlinePlayStartTime"
            const val REQUIRE_SEND_LOG = "requireSendLog"

            const val EPISODE_DETAIL_META_JSON = "episodeDetailMetaJson"
            const val PARENT_META_JSON = "parentMetaJson"
            const val MEDIA_JSON = "mediaJson"
            const val LOG_PARAM_JSON = "logParamsJson"
            const val PLAYBACK_RULE_JSON = "playbackRuleJson"

            const val DOWNLOAD_AT = "downloadAt"
            const val UPDATE_AT = "updateAt"
        }
    }
}

/*
 * Brings an older Realm file up to the current schema through the dynamic, string-keyed schema
 * API. The single step adds the DownloadVideoEntity class, which holds a string primary key,
 * integer status and counter fields, long times, JSON payload strings and two dates. Because
 * newVersion is never read, any upgrade that starts from version 4 or below receives this class.
 */
package jp.jalmebex.realm.dao

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

/**
 * Realm database migration for download.
 */
class DownloadMigration : RealmMigration {
    /**
     * Realm calls this when the stored schema version is lower than the configured one, and only
     * oldVersion decides which steps run.
     */
    override fun migrate(realm: io.realm.DynamicRealm, oldVersion: Long, newVersion: Long) {
        // The bound is inclusive, so a file at version 4 gets the class and a file at version 5 or
        // higher is left untouched. Fields typed Int, Long or Boolean map to primitives and are
        // required, so offlinePlayStartTime is the only one of them made nullable.
        if (oldVersion <= 4) {
            // Schemas up to version 4 have no DownloadVideoEntity yet
            realm.schema.create("DownloadVideoEntity")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("assetId", String::class.java)
                .addField("videoType", Int::class.java)
                .addField("status", Int::class.java)
                .addField("progress", Int::class.java)
                .addField("resumePoint", Long::class.java)
                .addField("errorCode", Int::class.java)
                .addField("metaId", Int::class.java)
                .addField("parentMetaId", Int::class.java)
                .addField("nextMetaId", Int::class.java)
                .addField("profileId", Int::class.java)
                .addField("storageId", String::class.java)
                .addField("playbackSessionId", String::class.java)
                .addField("downloadSessionId", Int::class.java)
                .addField("downloadSessionJson", String::class.java)
                .addField("downloadRuleJson", String::class.java)
                .addField("downloadEntitlementJson", String::class.java)
                .addField("offlinePlayStartTime", Long::class.java).setNullable("offlinePlayStartTime", true)
                .addField("requireSendLog", Boolean::class.java)
                .addField("episodeDetailMetaJson", String::class.java)
                .addField("parentMetaJson", String::class.java)
                .addField("mediaJson", String::class.java)
                .addField("logParamsJson", String::class.java)
                .addField("playbackRuleJson", String::class.java)
                .addField("downloadAt", Date::class.java)
                .addField("updateAt", Date::class.java)
        }
    }
}

/*
 * Holds one history entry decoded from JSON by Moshi, with @Json names mapping snake_case keys
 * onto properties.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * Only metaId and schemaId are non-null; episode_runtime fills duration and download_flag fills
 * isDownloadable.
 */
data class HistoryMeta(
    @Json(name = "meta_id") val metaId: Int,
    @Json(name = "parent_meta_id") val parentMetaId: Int?,
    @Json(name = "schema_id") val schemaId: Int,
    @Json(name = "meta_schema_id") val metaSchemaId: Int?,
    val name: String?,
    val thumbnail: String?,
    val type: String?,
    @Json(name = "episode_runtime") val duration: Float?,
    val description: String?,
    @Json(name = "badge_text") val badgeText: String?,
    val tags: List<String>?,
    @Json(name = "ticket_flag") val ticketFlag: Boolean?,
    @Json(name = "download_flag") val isDownloadable: Boolean?
)

/*
 * Describes one search hit decoded by Moshi from snake_case keys; only the two ids are required,
 * and every other field may be null.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class SearchMeta(
    @Json(name = "meta_id") val metaId: Int,
    @Json(name = "schema_id") val schemaId: Int,
    @Json(name = "meta_schema_id") val metaSchemaId: Int?,
    @Json(name = "parent_meta_id") val parentMetaId: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "type") val type: String?,
    val synopsis: String?,
    @Json(name = "production_year") val productionYear: String?,
    @Json(name = "episode_count") val episodeCount: Int?,
    @Json(name = "episode_runtime") val duration: Float?,
    @Json(name = "badge_text") val badgeText: String?,
    val tags: List<String>?,
    @Json(name = "ticket_flag") val ticketFlag: Boolean?,
    @Json(name = "download_flag") val isDownloadable: Boolean?,
)

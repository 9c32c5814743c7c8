/*
 * Holds one favorite entry decoded from JSON by Moshi. The @Json annotations map the snake_case
 * keys onto camelCase properties.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * Only metaId and schemaId are non-null; the other properties accept JSON null. episode_runtime is
 * read into duration and download_flag into isDownloadable.
 */
data class FavoriteMeta(
    @Json(name = "meta_id") val metaId: Int,
    @Json(name = "schema_id") val schemaId: Int,
    @Json(name = "meta_schema_id") val metaSchemaId: Int?,
    @Json(name = "lead_season_id") val leadSeasonId: Int?,
    val name: String?,
    val thumbnail: String?,
    val type: String?,
    @Json(name = "production_year") val productionYear: String?,
    @Json(name = "episode_count") val episodeCount: Int?,
    @Json(name = "episode_runtime") val duration: Float?,
    val description: String?,
    @Json(name = "badge_text") val badgeText: String?,
    val tags: List<String>?,
    @Json(name = "ticket_flag") val ticketFlag: Boolean?,
    @Json(name = "parent_meta_id") val parentMetaId: Int?,
    @Json(name = "download_flag") val isDownloadable: Boolean?
)

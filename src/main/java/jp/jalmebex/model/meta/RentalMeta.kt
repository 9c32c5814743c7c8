/*
 * Holds one rental title's metadata as parsed from JSON, with each @Json annotation mapping a
 * snake_case key to a property. Its rightMetas list carries RightMeta entries that point to rights
 * by right_id.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * Only metaId and schemaId are non-null, so every other key may be absent or null in the payload.
 * Several properties are renamed rather than just camel-cased, such as episode_runtime to duration
 * and download_flag to isDownloadable.
 */
data class RentalMeta(
    @Json(name = "meta_id") val metaId: Int,
    @Json(name = "parent_meta_id") val parentMetaId: Int?,
    @Json(name = "schema_id") val schemaId: Int,
    @Json(name = "meta_schema_id") val metaSchemaId: Int?,
    val name: String?,
    @Json(name = "short_name") val shortName: String?,
    @Json(name = "thumbnail") val thumbnailUrl: String?,
    val type: String?,
    @Json(name = "tall_artwork") val tallArtwork: String?,
    @Json(name = "main_visual") val mainVisual: String?,
    @Json(name = "lead_episode_id") val leadEpisodeId: Int?,
    @Json(name = "lead_episode_image") val leadEpisodeImage: String?,
    @Json(name = "lead_season_id") val leadSeasonId: Int?,
    @Json(name = "edge_episode_image") val edgeEpisodeImage: String?,
    val tags: List<String>?,
    @Json(name = "production_year") val productionYear: String?,
    @Json(name = "episode_count") val episodeCount: Int?,
    @Json(name = "episode_runtime") val duration: Float?,
    val header: String?,
    val description: String?,
    @Json(name = "badge_text") val badgeText: String?,
    @Json(name = "ticket_flag") val ticketFlag: Boolean?,
    @Json(name = "download_flag") val isDownloadable: Boolean?,
    @Json(name = "right_metas") val rightMetas: List<RightMeta>?
)

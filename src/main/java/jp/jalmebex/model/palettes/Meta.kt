package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

/**
 * Palette meta model.
 */
data class Meta(

    @Json(name = "badge_text")
    val badgeText: String?,

    @Json(name = "edge_episode_image")
    val edgeEpisodeImage: String?,

    @Json(name = "header")
    val header: String?,

    val description: String?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "lead_episode_id")
    val leadEpisodeId: Int?,

    @Json(name = "lead_episode_image")
    val leadEpisodeImage: String?,

    @Json(name = "lead_season_id")
    val leadSeasonId: Int?,

    @Json(name = "main_visual")
    val mainVisual: String?,

    @Json(name = "meta_id")
    val metaId: Int,

    @Json(name = "name")
    val name: String?,

    @Json(name = "parent_meta_id")
    val parentMetaId: Int?,

    @Json(name = "publish_range")
    val publishRange: String?,

    @Json(name = "publish_start_at")
    val publishStartAt: String?,

    @Json(name = "schema_id")
    val schemaId: Int,

    @Json(name = "short_name")
    val shortName: String?,

    @Json(name = "slug")
    val slug: Any?,

    @Json(name = "tall_artwork")
    val tallArtwork: String?,

    @Json(name = "thumbnail")
    val thumbnail: String?,

    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,

    @Json(name = "type")
    val type: String?,

    val tags: List<String>?,

    @Json(name = "ticket_flag")
    val ticketFlag: Boolean?,

    @Json(name = "production_year")
    val productionYear: String?,

    @Json(name = "episode_count")
    val episodeCount: Int?,

    @Json(name = "episode_runtime")
    val duration: Float?,

    val synopsis: String?,

    @Json(name = "delivery_start_at")
    val deliveryStartAt: String?,

    @Json(name = "episode_number")
    val episodeNumber: Int?,

    @Json(name = "download_flag")
    val isDownloadable: Boolean?
)

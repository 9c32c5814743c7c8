package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * エピソードのメタ情報
 */
data class EpisodeMeta (

    val id: Int,

    @Json(name = "name")
    val name: String?,

    @Json(name = "short_name")
    val shortName: String?,

    @Json(name = "episode_number")
    val episodeNumber: Int?,

    @Json(name = "episode_number_title")
    val episodeNumberTitle: String?,

    val thumbnail: String?,     // URL

    @Json(name = "episode_runtime")
    val duration: Float?,

    val description: String?,

    @Json(name = "download_flag")
    val isDownloadable: Boolean? = false,

    @Json(name = "badge_text")
    val badgeText: String?,

    val tags: List<String>?,

    @Json(name = "ticket_flag")
    val ticketFlag: Boolean?,

    @Json(name = "schema_id")
    val schemaId: Int?,

    @Json(name = "parent_meta_id")
    val parentMetaId: Int?,

    @Json(name = "rating_key")
    val ratingKey: String?
)

/*
 * Carries one list item's metadata decoded by Moshi; @Json ties each snake_case key to its
 * property, and unannotated properties match keys by name.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * Only metaId and schemaId are non-null, so payloads lacking them fail decoding; episode_runtime
 * fills duration and download_flag fills isDownloadable.
 */
data class CommonListMeta(
    @Json(name = "meta_id") val metaId :Int,
    @Json(name = "parent_meta_id") val parentMetaId :Int?,
    @Json(name = "schema_id") val schemaId :Int,
    @Json(name = "meta_schema_id") val metaSchemaId :Int?,
    @Json(name = "lead_season_id") val leadSeasonId :Int?,
    val name :String?,
    @Json(name = "short_name") val shortName :String?,
    val thumbnail :String?,
    val type :String?,
    @Json(name = "production_year") val productionYear :String?,
    @Json(name = "episode_count") val episodeCount :Int?,
    @Json(name = "episode_runtime") val duration :Float?,
    val synopsis :String?,
    @Json(name = "badge_text") val badgeText :String?,
    val tags :List<String>?,
    @Json(name = "ticket_flag") val ticketFlag :Boolean?,
    val description :String?,
    val header: String?,
    @Json(name = "delivery_start_at") val deliveryStartAt :String?,
    @Json(name = "download_flag") val isDownloadable :Boolean?
)

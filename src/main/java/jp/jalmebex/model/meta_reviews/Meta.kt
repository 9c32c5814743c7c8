/*
 * Holds one metadata record decoded with Moshi, where each @Json annotation maps a snake_case key
 * to its camelCase property.
 */
package jp.jalmebex.model.meta_reviews

import com.squareup.moshi.Json

/**
 * Every property is nullable, so callers must handle absent values; date-like fields such as
 * deliveryStartAt stay as raw strings and are not parsed here.
 */
data class Meta(
        @Json(name = "delivery_end_at") val deliveryEndAt: String?,
        @Json(name = "delivery_start_at") val deliveryStartAt: String?,
        val description: String?,
        val header: String?,
        @Json(name = "meta_id") val metaId: Int?,
        @Json(name = "meta_schema_id") val metaSchemaId: Int?,
        val name: String?,
        @Json(name = "name_ruby") val nameRuby: String?,
        @Json(name = "publish_end_at") val publishEndAt: String?,
        @Json(name = "publish_start_at") val publishStartAt: String?,
        @Json(name = "publish_status") val publishStatus: Int?,
        @Json(name = "push_rank") val pushRank: Int?,
        @Json(name = "ref_id") val refId: String?,
        @Json(name = "rights_control_type") val rightsControlType: Int?,
        @Json(name = "schema_id") val schemaId: Int?,
        val service: String?,
        @Json(name = "thumbnail_url") val thumbnailUrl: String?,
        val type: String?
)

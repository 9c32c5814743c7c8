/*
 * Holds one attribute record decoded with Moshi, where each @Json annotation maps a snake_case
 * JSON key onto a camelCase property, and Values and Canvas are nested objects.
 */
package jp.jalmebex.model.attributes

import com.squareup.moshi.Json

/**
 * Only attributeId is non-nullable; every other field may be null.
 */
data class Attribute(
    @Json(name = "attribute_id")
    val attributeId: Int,
    @Json(name = "ref_id")
    val refId: Int?,
    val type: String?,
    val name: String?,
    @Json(name = "name_ruby")
    val nameRuby: String?,
    @Json(name = "push_rank")
    val pushRank: Int?,
    val slug: Int?,
    @Json(name = "parent_id")
    val parentId: Int?,
    @Json(name = "schema_id")
    val schemaId: Int?,
    val values: Values?,
    @Json(name = "validity_start_at")
    val validityStartAt: Int?,
    @Json(name = "validity_end_at")
    val validityEndAt: Int?,
    val canvas: Canvas?
)

/*
 * Describes one attribute record decoded from JSON by Moshi, with snake_case keys mapped through
 * @Json and an optional nested Values object.
 */
package jp.jalmebex.model.attribute_sets

import com.squareup.moshi.Json

/**
 * Only attributeId is non-null and has no default; any other key missing from the JSON falls back
 * to null. The validity fields are typed Any?, so callers must check their runtime type.
 */
data class Attribute(
    @Json(name = "attribute_id")
    val attributeId: Int,
    @Json(name = "ref_id")
    val refId: String? = null,
    val type: String? = null,
    val name: String? = null,
    @Json(name = "name_ruby")
    val nameRuby: String? = null,
    @Json(name = "push_rank")
    val pushRank: Int? = null,
    val slug: Int? = null,
    @Json(name = "parent_id")
    val parentId: Int? = null,
    @Json(name = "schema_id")
    val schemaId: Int? = null,
    val values: Values? = null,
    @Json(name = "validity_start_at")
    val validityStartat: Any? = null,
    @Json(name = "validity_end_at")
    val validityEndAt: Any? = null
)

/*
 * Parent-level meta record decoded by Moshi, with its own parent link, palette, sort options and
 * hierarchy types; every field except id is nullable.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

/**
 * Because seasons is typed List<Any>, its elements keep Moshi's generic form, such as maps or
 * strings.
 */
data class ParentMeta(
    val id: Int,
    val name: String?,
    @Json(name = "schema_id")
    val schemaId: Int?,
    @Json(name = "parent_meta_id")
    val parentMetaId: Int?,
    @Json(name = "recommend_palette_id")
    val recommendPaletteId: Int?,
    @Json(name = "default_sort")
    val defaultSort: String?,
    @Json(name = "support_sorts")
    val supportSorts: List<String>?,
    @Json(name = "hierarchy_types")
    val hierarchyTypes: List<HierarchyType>?,
    val seasons: List<Any>?
)

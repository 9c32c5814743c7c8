package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

/**
 * One palette with its objects, as the palettes API returns it. Every field is nullable, so a
 * response lacking any key still maps.
 */
data class Palette(
    @Json(name = "header") val header: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "schema_id") val schemaId: Int?,
    @Json(name = "values") val values: ValuesX?,
    @Json(name = "objects") val objects: List<Object>?,
    @Json(name = "id_key") val idKey: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "palette_id") val paletteId: Int?
)

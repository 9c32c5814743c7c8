/*
 * Holds the palette that a Structure can nest, decoded by Moshi from snake_case keys.
 */
package jp.jalmebex.model.canvases

import com.squareup.moshi.Json

/**
 * publishEndAt is Any?, so its decoded JSON type is kept as is, while publishStartAt must be a
 * string; values maps to the Values type.
 */
data class Palette(
    @Json(name = "description") val description: String?,
    @Json(name = "header") val header: String?,
    @Json(name = "id_key") val idKey: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "palette_id") val paletteId: Int?,
    @Json(name = "publish_end_at") val publishEndAt: Any?,
    @Json(name = "publish_start_at") val publishStartAt: String?,
    @Json(name = "schema_id") val schemaId: Int?,
    @Json(name = "short_name") val shortName: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "values") val values: Values?
)

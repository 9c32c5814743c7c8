/*
 * Holds one canvas as Moshi decodes it from JSON, with each @Json name mapping a snake_case key to
 * a property; every property is nullable, so a JSON null is accepted.
 */
package jp.jalmebex.model.canvases

import com.squareup.moshi.Json

/**
 * publishEndAt is typed Any?, so Moshi keeps whichever JSON type arrives, such as a String, Double
 * or null.
 */
data class Canvas(
    @Json(name = "canvas_id") val canvasId: Int?,
    @Json(name = "id_key") val idKey: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "publish_end_at") val publishEndAt: Any?,
    @Json(name = "publish_start_at") val publishStartAt: String?,
    @Json(name = "request_id") val requestId: String?,
    @Json(name = "short_name") val shortName: String?,
    @Json(name = "structure") val structure: List<Structure>?,
    @Json(name = "values") val values: ValuesXX?
)

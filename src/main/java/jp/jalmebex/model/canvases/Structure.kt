/*
 * Decodes one entry of a Canvas structure list, which may nest a Palette and carry
 * publish_device_rule as a list of integers.
 */
package jp.jalmebex.model.canvases

import com.squareup.moshi.Json

data class Structure(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "header") val header: String?,
    @Json(name = "palette") val palette: Palette?,
    @Json(name = "publish_device_rule") val publishDeviceRule: List<Int>?,
    @Json(name = "type") val type: String?,
    @Json(name = "values") val values: ValuesX?
)

/*
 * Decodes a cast entry from JSON; any absent field is null.
 */
package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

data class Cast(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "notice") val notice: String?
)

package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

/**
 * A palette entry: it carries either a meta or an advertising.
 */
data class Object(
    @Json(name = "header") val header: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "meta") val meta: Meta?,
    @Json(name = "advertising") val advertising: Advertising?
)

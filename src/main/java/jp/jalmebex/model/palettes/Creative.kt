/*
 * Decodes one creative of an Advertising entry; absent fields become null.
 */
package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

data class Creative(
    @Json(name = "copyright") val copyright: String?,
    @Json(name = "display_type") val displayType: String?,
    @Json(name = "url") val url: String?
)

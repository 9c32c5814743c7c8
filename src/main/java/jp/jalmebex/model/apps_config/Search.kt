/*
 * Maps the main_palette_key and no_content_palette_key JSON keys onto two nullable strings.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class Search(
    @Json(name = "main_palette_key")
    val mainPaletteKey: String?,
    @Json(name = "no_content_palette_key")
    val noContentPaletteKey: String?
)

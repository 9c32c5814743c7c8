/*
 * Holds the canvas and thumbnail strings nested inside an Attribute; all three are nullable
 * without defaults.
 */
package jp.jalmebex.model.attribute_sets

import com.squareup.moshi.Json

data class Values(
    val canvas: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    @Json(name = "thumbnail_copyright") val thumbnailCopyright: String?
)

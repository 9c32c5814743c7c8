/*
 * Nested display fields of a Link: title, post time and thumbnail and icon URLs, all as nullable
 * strings.
 */
package jp.jalmebex.model.linksets

import com.squareup.moshi.Json

data class Values(
    @Json(name = "display_title") val displayTitle: String?,
    @Json(name = "post_at") val postAt: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    @Json(name = "icon_url") val iconUrl: String?
)

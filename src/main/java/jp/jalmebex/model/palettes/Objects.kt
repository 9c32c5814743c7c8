package jp.jalmebex.model.palettes

import com.squareup.moshi.Json

/**
 * One page of a palette's objects; totalCount counts all pages.
 */
data class Objects(
    @Json(name = "total_count") val totalCount: Int?,
    @Json(name = "objects") val objects: List<Object>?
)

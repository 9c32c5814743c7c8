/*
 * Media entry decoded by Moshi; @Json maps the snake_case keys, and thumbnailUrl may be null.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class Media(
    @Json(name = "media_id")
    val mediaId: Int,
    val name: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?
)

/*
 * Maps a favorites payload, using Moshi annotations to bind snake_case JSON keys to camelCase
 * properties, all of which are nullable.
 */
package jp.jalmebex.model.userfavorite

import com.squareup.moshi.Json

data class Favorites(
    @Json(name = "total_count")
    val totalCount: Int?,
    @Json(name = "request_id")
    val requestId: String?,
    @Json(name = "user_favorites")
    val userFavorites: List<UserFavorite>?
)

/*
 * One favorite entry pairing its meta with an optional creation-time string.
 */
package jp.jalmebex.model.favorite

import com.squareup.moshi.Json

import jp.jalmebex.model.meta.FavoriteMeta

data class UserFavorite(
    val meta: FavoriteMeta,
    @Json(name = "created_at")
    val createdAt: String?
)

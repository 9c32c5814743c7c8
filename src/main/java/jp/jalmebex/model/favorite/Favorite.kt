/*
 * Moshi-mapped page of favorites with a count and a continuation key; the helpers read the list
 * and treat null as empty.
 */
package jp.jalmebex.model.favorite

import com.squareup.moshi.Json

import jp.jalmebex.model.meta.FavoriteMeta

data class Favorite(
    @Json(name = "user_favorites")
    val userFavorites: List<UserFavorite>?,
    @Json(name = "total_count")
    val totalCount: Int?,
    @Json(name = "last_evaluated_key")
    val lastEvaluatedKey: String?
) {
    /**
     * True only when the list is present and non-empty.
     */
    fun isFavorite() = userFavorites != null && userFavorites.isNotEmpty()
    fun getFavoriteMetas(): List<FavoriteMeta> {
        return userFavorites?.map { it.meta } ?: emptyList()
    }
}

/*
 * One favorites list item; created_at has no annotation, so its JSON key is its own name.
 */
package jp.jalmebex.model.userfavorite

data class UserFavorite(
    val created_at: String?,
    val meta: Meta?
)

/*
 * Genre id and name, both nullable, with no Json name mappings.
 */
package jp.jalmebex.model.userfavorite

data class Genre(
    val id: Int?,
    val name: String?
)

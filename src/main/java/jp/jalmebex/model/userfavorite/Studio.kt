/*
 * Holds a studio's id and name only, with no notice field.
 */
package jp.jalmebex.model.userfavorite

data class Studio(
    val id: Int?,
    val name: String?
)

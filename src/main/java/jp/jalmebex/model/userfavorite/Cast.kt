/*
 * Holds a cast entry's id, name and notice, each of which may be null.
 */
package jp.jalmebex.model.userfavorite

data class Cast(
    val id: Int?,
    val name: String?,
    val notice: String?
)

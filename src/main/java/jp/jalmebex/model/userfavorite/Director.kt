/*
 * Holds a director's id, name and notice, each nullable when absent.
 */
package jp.jalmebex.model.userfavorite

data class Director(
    val id: Int?,
    val name: String?,
    val notice: String?
)

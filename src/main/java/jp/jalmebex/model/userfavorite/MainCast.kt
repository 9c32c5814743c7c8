/*
 * Holds a main cast entry's id, name and notice, all of them nullable.
 */
package jp.jalmebex.model.userfavorite

data class MainCast(
    val id: Int?,
    val name: String?,
    val notice: String?
)

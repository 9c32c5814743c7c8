/*
 * Holds an original author's id, name and notice, each of which may be null.
 */
package jp.jalmebex.model.userfavorite

data class OriginalAuthor(
    val id: Int?,
    val name: String?,
    val notice: String?
)

/*
 * Holds a producer's id, name and notice, every one of them nullable.
 */
package jp.jalmebex.model.userfavorite

data class Producer(
    val id: Int?,
    val name: String?,
    val notice: String?
)

/*
 * Per-user badge state: two timestamp strings, a visibility flag and a nullable initShow.
 */
package jp.jalmebex.model.announce

data class AnnounceBadge(
    val userId: String,
    val oldDateAt: String,
    val updateAt: String,
    val visibleBadge: Boolean,
    val initShow: Boolean?
)

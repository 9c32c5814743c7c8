/*
 * Immutable view data for one palette item; shouldShowBadge defaults to true only when badgeText
 * is non-null and non-empty.
 */
package jp.jalmebex.program

import jp.jalmebex.java.Thumbnail

data class ProgramPaletteObject(
    val id: Int,
    val url: String?,
    val title: String?,
    val subtitle: String?,
    val thumbnail: Thumbnail?,
    val badgeText: String?,
    val shouldShowBadge: Boolean = !badgeText.isNullOrEmpty(),
    val type: ProgramPaletteObjectType
)

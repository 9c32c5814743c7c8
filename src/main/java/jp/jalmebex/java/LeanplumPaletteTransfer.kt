/*
 * Groups target and original meta IDs, optional referrer shelf name, genre and content type as one
 * Serializable value.
 */
package jp.jalmebex.java

import java.io.Serializable
import jp.jalmebex.java.enums.GenreType

data class LeanplumPaletteTransfer(
    val targetMetaId: Int,
    val originalMetaId: Int,
    val referrerShelfName: String?,
    val genreType: GenreType,
    val contentType: ContentType
) : Serializable

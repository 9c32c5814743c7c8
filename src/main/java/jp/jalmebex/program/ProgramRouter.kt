/*
 * Navigation requests, keyed by meta or genre id, that callers make without knowing how screens
 * are shown.
 */
package jp.jalmebex.program

import jp.jalmebex.java.LeanplumPaletteTransfer

interface ProgramRouter {
    fun toEpisodeActivity(metaId: Int)
    fun toProgramFragment(metaId: Int)
    fun toLoginActivity()
    fun toGenreListFragment(genreId: Int, transfer: LeanplumPaletteTransfer)
}

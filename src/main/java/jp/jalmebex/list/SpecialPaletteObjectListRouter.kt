/*
 * Declares the three navigation targets the list can open, keyed by id.
 */
package jp.jalmebex.list

interface SpecialPaletteObjectListRouter {
    fun toProgramFragment(metaId: Int)
    fun toEpisodeActivity(metaId: Int)
    fun toGenreFragment(genreId: Int)
}

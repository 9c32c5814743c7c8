/*
 * Declares the navigation targets the palette vertical screen can ask to open.
 */
package jp.jalmebex.list

interface PaletteVerticalRouter {
    fun toLoginActivity()

    fun toEpisodeActivity(metaId: Int)

    fun toProgramFragment(metaId: Int)

    fun toGenreFragment(genreId: Int)
}

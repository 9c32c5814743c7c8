/*
 * Lets genre list code navigate by meta id without knowing how.
 */
package jp.jalmebex.list

interface GenreRouter {
    fun toProgramFragment(metaId: Int)
    fun toEpisodeActivity(metaId: Int)
}

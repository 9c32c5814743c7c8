/*
 * Discards the history, bookmark and delete results, leaving only a Unit signal.
 */
package jp.jalmebex.episode.player

class BookmarkCombiner {
    suspend operator fun invoke(
        t1: Unit,
        t2: Unit,
        t3: Boolean
    ) {
    }
}

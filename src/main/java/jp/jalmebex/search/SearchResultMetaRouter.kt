/*
 * Callbacks that open a title from a meta search result by metaId.
 */
package jp.jalmebex.search

interface SearchResultMetaRouter {

    fun toEpisodeActivity(metaId: Int)
    fun toProgramFragment(metaId: Int)

}

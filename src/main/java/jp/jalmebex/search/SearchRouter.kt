/*
 * Navigation calls from search to result lists, titles and genre lists.
 */
package jp.jalmebex.search

interface SearchRouter {

    fun toSearchResultMetaListFragment(title: String, keyword: String, isSvod: Boolean)
    fun toSearchResultPersonListFragment(keyword: String)
    fun toProgramFragment(metaId: Int)
    fun toEpisodeActivity(metaId: Int)
    /**
     * Only genreId is required; the range defaults to 0 to 0, duration to null and
     * fromFilteringSearch to false.
     */
    fun toGenreListFragment(
        genreId: Int,
        productionFrom: Int = 0,
        productionTo: Int = 0,
        duration: String? = null,
        fromFilteringSearch: Boolean = false
    )

}

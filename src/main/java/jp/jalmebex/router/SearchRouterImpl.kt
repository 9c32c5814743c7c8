/*
 * Routes moves from the search area of the navigation graph. The two result-list routes use
 * actions defined on the search home fragment. The program, episode and genre routes use
 * NavSearchDirections, which belongs to the search graph as a whole, so they can be fired from any
 * destination inside it. Every call goes through navigateSafe on the injected NavController.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.NavSearchDirections
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.search.SearchHomeFragmentDirections
import jp.jalmebex.search.SearchRouter

class SearchRouterImpl @Inject constructor(
    private val navController: NavController
) : SearchRouter {

    override fun toSearchResultMetaListFragment(title: String, keyword: String, isSvod: Boolean) {
        val directions = SearchHomeFragmentDirections.searchToSearchResultMetaListFragment(title, keyword, isSvod)
        navController.navigateSafe(directions)
    }

    override fun toSearchResultPersonListFragment(keyword: String) {
        val directions = SearchHomeFragmentDirections.searchToSearchResultPersonListFragment(keyword)
        navController.navigateSafe(directions)
    }

    override fun toProgramFragment(metaId: Int) {
        val directions = NavSearchDirections.searchToProgramFragment(metaId)
        navController.navigateSafe(directions)
    }

    override fun toEpisodeActivity(metaId: Int) {
        val directions = NavSearchDirections.searchToEpisodeActivity(metaId)
        navController.navigateSafe(directions)
    }

    override fun toGenreListFragment(
        genreId: Int,
        productionFrom: Int,
        productionTo: Int,
        duration: String?,
        fromFilteringSearch: Boolean
    ) {
        // Forwards the same year range and nullable duration as the person-result router, plus the
        // fromFilteringSearch flag.
        val directions = NavSearchDirections.searchToGenreFragment(genreId, productionFrom, productionTo, duration, fromFilteringSearch)
        navController.navigateSafe(directions)
    }

}

/*
 * Routes a person search result to the genre list through the NavController. It forwards the genre
 * id, the production-year range and the duration filter unchanged.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.search.SearchPersonResultRouter
import jp.jalmebex.search.SearchResultPersonListFragmentDirections

class SearchPersonResultRouterImpl @Inject constructor(
    private val navController: NavController
) : SearchPersonResultRouter {

    override fun toGenreListFragment(
        genreId: Int,
        productionFrom: Int,
        productionTo: Int,
        duration: String?
    ) {
        // duration may be null and is handed to the directions as it is.
        val directions = SearchResultPersonListFragmentDirections.searchResultPersonToGenreFragment(genreId, productionFrom, productionTo, duration)
        navController.navigateSafe(directions)
    }

}

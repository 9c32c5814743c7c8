/*
 * Sends a tapped meta search result either to the program screen or to the episode activity. Each
 * route uses an action defined on the meta result list that carries only the meta id, fired
 * through the shared NavController's navigateSafe.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.search.SearchResultMetaListFragmentDirections
import jp.jalmebex.search.SearchResultMetaRouter

class SearchResultMetaRouterImpl @Inject constructor(
    private val navController: NavController
): SearchResultMetaRouter{

    override fun toProgramFragment(metaId: Int) {
        val directions = SearchResultMetaListFragmentDirections.searchResultMetaToProgramFragment(metaId)
        navController.navigateSafe(directions)
    }

    override fun toEpisodeActivity(metaId: Int) {
        val directions = SearchResultMetaListFragmentDirections.searchResultMetaToEpisodeActivity(metaId)
        navController.navigateSafe(directions)
    }

}

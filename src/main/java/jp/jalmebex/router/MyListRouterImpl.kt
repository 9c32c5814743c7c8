/*
 * Routes from the my-list area, which the code treats as three possible screens: favorite,
 * watching and the my-list fragment itself. Each method reads the current destination id and picks
 * that screen's Directions class, because a Safe Args action exists only on the destination that
 * declares it. Anything not matched falls back to the my-list actions.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.mylist.MyListFragmentDirections
import jp.jalmebex.mylist.MyListRouter
import jp.jalmebex.mylist.favorite.FavoriteFragmentDirections
import jp.jalmebex.mylist.watching.WatchingFragmentDirections

class MyListRouterImpl @Inject constructor(private val navController: NavController) : MyListRouter {

    /**
     * Yields -1 when the controller has no current destination; generated resource ids are never
     * -1, so that case always reaches the else branch.
     */
    private val currentDestinationId: Int
        get() {
            return navController.currentDestination?.id ?: -1
        }

    override fun toProgramFragment(metaId: Int) {
        when (currentDestinationId) {
            R.id.favorite_fragment -> navController.navigateSafe(FavoriteFragmentDirections.favoriteToProgramFragment(metaId))
            R.id.watching_fragment -> navController.navigateSafe(WatchingFragmentDirections.watchingToProgramFragment(metaId))
            else -> navController.navigateSafe(MyListFragmentDirections.mylistToProgramFragment(metaId))
        }
    }

    override fun toHistoryFragment() {
        // There is no favorite branch here, so from favorite_fragment this takes
        // mylistToHistoryFragment, the same as from the my-list screen.
        when (currentDestinationId) {
            R.id.watching_fragment -> navController.navigateSafe(WatchingFragmentDirections.watchingToHistoryFragment())
            else -> navController.navigateSafe(MyListFragmentDirections.mylistToHistoryFragment())
        }
    }

    override fun toEpisodeActivity(metaId: Int) {
        when (currentDestinationId) {
            R.id.favorite_fragment -> navController.navigateSafe(FavoriteFragmentDirections.favoriteToEpisodeActivity(metaId))
            R.id.watching_fragment -> navController.navigateSafe(WatchingFragmentDirections.watchingToEpisodeActivity(metaId))
            else -> navController.navigateSafe(MyListFragmentDirections.mylistToEpisodeActivity(metaId))
        }
    }

    /**
     * Uses the my-list action whatever the current destination is, passing mylistType through
     * unchanged.
     */
    override fun toLoginActivity(mylistType: String) {
        navController.navigateSafe(MyListFragmentDirections.mylistToLoginActivity(mylistType))
    }
}

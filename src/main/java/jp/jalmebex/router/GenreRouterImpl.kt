/*
 * Sends genre-list taps to program or episode screens, choosing the action by which destination is
 * currently showing. home_fragment and genre_list_fragment each own a separate action to the same
 * target, so the correct one depends on the current screen.
 */
package jp.jalmebex.router

import androidx.navigation.NavController
import javax.inject.Inject
import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.home.HomeFragmentDirections
import jp.jalmebex.list.GenreListFragmentDirections
import jp.jalmebex.list.GenreRouter

class GenreRouterImpl @Inject constructor(
    private val navController: NavController
) : GenreRouter {

    private fun getCurrentDestinationId(): Int {
        // Returns -1 when nothing is current. -1 matches neither branch in the methods below, so
        // both routes then do nothing.
        return navController.currentDestination?.id ?: -1
    }

    override fun toProgramFragment(metaId: Int) {
        // Any destination other than the two listed falls to the empty else branch. The tap is
        // dropped rather than sent with an action that the current screen lacks.
        when (getCurrentDestinationId()) {
            R.id.home_fragment -> {
                val directions = HomeFragmentDirections.homeToProgramFragment(metaId)
                navigateSafe(navController, directions)
            }
            R.id.genre_list_fragment -> {
                val directions = GenreListFragmentDirections.genreToProgramFragment(metaId)
                navigateSafe(navController, directions)
            }
            else -> {}
        }
    }

    override fun toEpisodeActivity(metaId: Int) {
        when (getCurrentDestinationId()) {
            R.id.home_fragment -> {
                val directions = HomeFragmentDirections.homeToEpisodeActivity(metaId)
                navigateSafe(navController, directions)
            }
            R.id.genre_list_fragment -> {
                val directions = GenreListFragmentDirections.genreToEpisodeActivity(metaId)
                navigateSafe(navController, directions)
            }
            else -> {}
        }
    }
}

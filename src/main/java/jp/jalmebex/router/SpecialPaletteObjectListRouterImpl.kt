/*
 * Routes from a list of special palette objects to program, episode and genre screens. The same
 * router serves two hosts, the home fragment and the special palette object list fragment. Each
 * call therefore reads the NavController's current destination first and uses the action defined
 * on that host, because an action id is resolved from the current destination. If the current
 * destination is neither host, or there is none, no branch runs and the call does nothing.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.home.HomeFragmentDirections
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.list.SpecialPaletteObjectListFragmentDirections
import jp.jalmebex.list.SpecialPaletteObjectListRouter

class SpecialPaletteObjectListRouterImpl @Inject constructor(
    private val navController: NavController
) : SpecialPaletteObjectListRouter {

    private fun getCurrentDestinationId(): Int {
        // Yields -1 when the graph has no current destination, and -1 matches no branch below.
        return navController.currentDestination?.id ?: -1
    }

    override fun toProgramFragment(metaId: Int) {
        when(getCurrentDestinationId()){
            R.id.home_fragment -> {
                val directions = HomeFragmentDirections.homeToProgramFragment(metaId)
                navController.navigateSafe(directions)
            }
            R.id.special_palette_object_list_fragment -> {
                val directions = SpecialPaletteObjectListFragmentDirections.specialPaletteObjectListToProgramFragment(metaId)
                navController.navigateSafe(directions)
            }
        }
    }

    override fun toEpisodeActivity(metaId: Int) {
        when(getCurrentDestinationId()){
            R.id.home_fragment -> {
                val directions = HomeFragmentDirections.homeToEpisodeActivity(metaId)
                navController.navigateSafe(directions)
            }
            R.id.special_palette_object_list_fragment -> {
                val directions = SpecialPaletteObjectListFragmentDirections.specialPaletteObjectListToEpisodeActivity(metaId)
                navController.navigateSafe(directions)
            }
        }
    }

    override fun toGenreFragment(genreId: Int) {
        when(getCurrentDestinationId()){
            R.id.home_fragment -> {
                // The home action also needs a service type and palette fields, so this route
                // fills them with ServiceType.NONE and empty strings. The list action needs only
                // the genre id.
                val directions = HomeFragmentDirections.homeToGenreFragment(genreId, serviceType = ServiceType.NONE, paletteSortOrder = "", paletteName = "", rankingPeriod = "")
                navController.navigateSafe(directions)
            }
            R.id.special_palette_object_list_fragment -> {
                val directions = SpecialPaletteObjectListFragmentDirections.specialPaletteObjectListToGenreFragment(genreId)
                navController.navigateSafe(directions)
            }
        }
    }
}

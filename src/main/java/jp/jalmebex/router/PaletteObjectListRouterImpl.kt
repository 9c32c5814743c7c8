/*
 * Routes from palette object lists shown either on home_fragment or on
 * palette_object_list_fragment. Each method branches on the current destination id and uses that
 * screen's Directions class. No when has an else, so any other destination, including a missing
 * one read as -1, makes the call do nothing. Home-side actions need more arguments than the
 * list-side ones, so the home branches fill the gaps with fixed values.
 */
package jp.jalmebex.router

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.home.HomeFragmentDirections
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.list.PaletteObjectListFragmentDirections
import jp.jalmebex.list.PaletteObjectListRouter
import jp.jalmebex.router.extras.Extras

class PaletteObjectListRouterImpl @Inject constructor(private val navController: NavController) : PaletteObjectListRouter {

    /**
     * -1 stands for no current destination and matches none of the branches below.
     */
    private val currentDestinationId: Int
        get() {
            return navController.currentDestination?.id ?: -1
        }

    override fun toLoginActivity() {
        // Both branches pass Extras.taskClear, unlike the other routes in this class.
        when (currentDestinationId) {
            R.id.home_fragment -> navController.navigateSafe(HomeFragmentDirections.homeToLoginActivity(), Extras.taskClear)
            R.id.palette_object_list_fragment -> navController.navigateSafe(PaletteObjectListFragmentDirections.paletteObjectListToLoginActivity(), Extras.taskClear)
        }
    }

    override fun toProgramFragment(metaId: Int) {
        when (currentDestinationId) {
            R.id.home_fragment -> navController.navigateSafe(HomeFragmentDirections.homeToProgramFragment(metaId))
            R.id.palette_object_list_fragment -> navController.navigateSafe(PaletteObjectListFragmentDirections.paletteObjectListToProgramFragment(metaId))
        }
    }

    override fun toEpisodeActivity(metaId: Int) {
        when (currentDestinationId) {
            R.id.home_fragment -> navController.navigateSafe(HomeFragmentDirections.homeToEpisodeActivity(metaId))
            R.id.palette_object_list_fragment -> navController.navigateSafe(PaletteObjectListFragmentDirections.paletteObjectListToEpisodeActivity(metaId))
        }
    }

    override fun toGenreFragment(genreId: Int) {
        when (currentDestinationId) {
            // Named arguments let isRanking and the final flag take the defaults declared for the
            // home genre action. serviceType NONE and empty strings fill the rest, while the
            // list-side action takes only genreId.
            R.id.home_fragment -> navController.navigateSafe(
                HomeFragmentDirections.homeToGenreFragment(
                    genreId = genreId,
                    serviceType = ServiceType.NONE,
                    paletteSortOrder = "",
                    rankingPeriod = "",
                    paletteName = ""
                )
            )
            R.id.palette_object_list_fragment -> navController.navigateSafe(PaletteObjectListFragmentDirections.paletteObjectListToGenreFragment(genreId))
        }
    }

    override fun toPaletteObjectListFragment(idKey: String, title: String) {
        when (currentDestinationId) {
            // The home action takes six strings in the order paletteId, idKey, title, titleType,
            // textArea, tips. Here paletteId, titleType, textArea and tips go in empty, so only
            // idKey and title carry the caller's values, the same two the list-side action
            // accepts.
            R.id.home_fragment -> navController.navigateSafe(HomeFragmentDirections.homeToPaletteObjectListFragment("", idKey, title, "", "", ""))
            R.id.palette_object_list_fragment -> navController.navigateSafe(PaletteObjectListFragmentDirections.paletteObjectListToPaletteObjectListFragment(idKey, title))
        }
    }

    /**
     * Ignores the current destination; the URI goes to the controller's deep-link matching, and
     * the Boolean result is dropped.
     */
    override fun handleDeepLink(uri: Uri) {
        navController.handleDeepLink(Intent().setData(uri))
    }

    override fun toWebViewFragment(url: String) {
        when (currentDestinationId) {
            R.id.home_fragment -> navController.navigateSafe(HomeFragmentDirections.homeToWebviewFragment(url))
            R.id.palette_object_list_fragment -> navController.navigateSafe(PaletteObjectListFragmentDirections.paletteObjectListToWebviewFragment(url))
        }
    }
}

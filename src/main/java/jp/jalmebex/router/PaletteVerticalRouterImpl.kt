/*
 * Routes from vertical palette lists hosted on home_fragment, palette_vertical_fragment or
 * special_palette_vertical_fragment. Methods branch on the current destination id and pick the
 * matching Directions class. No when has an else, so an unmatched or missing destination does
 * nothing. toProgramFragment uses plain navigate, the episode and genre routes use navigateSafe,
 * and toLoginActivity navigates by a raw action id.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.home.HomeFragmentDirections
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.list.PaletteVerticalFragmentDirections
import jp.jalmebex.list.PaletteVerticalRouter
import jp.jalmebex.list.SpecialPaletteVerticalFragmentDirections

class PaletteVerticalRouterImpl @Inject constructor(private val navController: NavController) : PaletteVerticalRouter {
    private val currentDestinationId: Int
        get() {
            return navController.currentDestination?.id ?: -1
        }

    override fun toProgramFragment(metaId: Int) {
        // All three hosts are handled here. The episode and genre routes below match only
        // home_fragment and special_palette_vertical_fragment.
        when (currentDestinationId) {
            R.id.home_fragment -> navController.navigate(HomeFragmentDirections.homeToProgramFragment(metaId))
            R.id.palette_vertical_fragment ->
                navController.navigate(PaletteVerticalFragmentDirections.paletteVerticalToProgramFragment(metaId))
            R.id.special_palette_vertical_fragment ->
                navController.navigate(SpecialPaletteVerticalFragmentDirections.paletteVerticalToProgramFragment(metaId))
        }
    }

    override fun toEpisodeActivity(metaId: Int) {
        when (currentDestinationId) {
            R.id.home_fragment -> navController.navigateSafe(HomeFragmentDirections.homeToEpisodeActivity(metaId))
            R.id.special_palette_vertical_fragment ->
                navController.navigateSafe(SpecialPaletteVerticalFragmentDirections.specialPaletteObjectListToEpisodeActivity(metaId))
        }
    }

    override fun toGenreFragment(genreId: Int) {
        when (currentDestinationId) {
            // Same filling as the home genre route elsewhere: serviceType NONE, empty strings, and
            // the action's declared defaults for the omitted arguments.
            R.id.home_fragment -> navController.navigateSafe(
                HomeFragmentDirections.homeToGenreFragment(
                    genreId = genreId,
                    serviceType = ServiceType.NONE,
                    paletteSortOrder = "",
                    rankingPeriod = "",
                    paletteName = ""
                )
            )
            R.id.special_palette_vertical_fragment ->
                navController.navigateSafe(SpecialPaletteVerticalFragmentDirections.specialPaletteObjectListToGenreFragment(genreId))
        }
    }

    override fun toLoginActivity() {
        navController.run {
            // Navigates by the action id palette_vertical_to_login_activity without checking the
            // current destination; NavController resolves that id from whatever destination is
            // current and throws IllegalArgumentException if it cannot.
            navigate(R.id.palette_vertical_to_login_activity)
        }
    }
}

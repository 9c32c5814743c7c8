/*
 * Answers canvas navigation requests for the announce screen on the injected NavController.
 * Program, episode, genre and palette-list targets use AnnounceFragmentDirections actions. The web
 * view, watching, favorite, palette-vertical and migration-guidance targets use
 * HomeFragmentDirections actions, which the controller resolves against whatever destination is
 * current. Most routes go through navigateSafe. The two palette-vertical routes and the
 * migration-guidance route call navigate directly, and deep links go to the controller's own
 * matcher.
 */
package jp.jalmebex.router

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import javax.inject.Inject
import jp.jalmebex.R
import jp.jalmebex.announce.AnnounceFragmentDirections
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.home.CanvasRouter
import jp.jalmebex.home.HomeFragmentDirections
import jp.jalmebex.java.enums.ServiceType

class AnnounceCanvasRouter @Inject constructor(private val navController: NavController) : CanvasRouter {
    override fun toProgramFragment(metaId: Int) {
        val directions = AnnounceFragmentDirections.announceToProgramFragment(metaId)
        navigateSafe(navController, directions)
    }

    override fun toEpisodeActivity(metaId: Int) {
        val directions = AnnounceFragmentDirections.announceToEpisodeActivity(metaId)
        navigateSafe(navController, directions)
    }

    override fun toGenreListFragment(
        genreId: Int,
        serviceType: ServiceType,
        paletteSortOrder: String,
        rankingPeriod: String,
        isRanking: Boolean,
        paletteName: String
    ) {
        val directions = AnnounceFragmentDirections.announceToGenreFragment(
            genreId,
            serviceType,
            paletteSortOrder,
            rankingPeriod,
            isRanking,
            paletteName
        )
        navigateSafe(navController, directions)
    }

    override fun toPaletteObjectListFragment(
        paletteId: String,
        idKey: String,
        title: String,
        titleType: String,
        textArea: String,
        tips: String
    ) {
        val directions = AnnounceFragmentDirections
            .announceToPaletteObjectListFragment(
                idKey,
                title,
                titleType,
                textArea,
                tips
            )
        navigateSafe(navController, directions)
    }

    override fun toSpecialPaletteObjectListFragment(
        paletteContext: String,
        paletteId: String,
        idKey: String,
        isBadgeVisible: Boolean,
        title: String,
        paletteSortOrder: String,
        titleType: String,
        textArea: String,
        tips: String,
        recommendKey: String
    ) {
        val directions = AnnounceFragmentDirections.announceToSpecialPaletteObjectListFragment(
            paletteContext,
            paletteId,
            idKey,
            isBadgeVisible,
            title,
            paletteSortOrder,
            titleType,
            textArea,
            tips,
            recommendKey
        )
        navigateSafe(navController, directions)
    }

    /**
     * NavController.handleDeepLink takes an Intent, so the uri is wrapped in an Intent that
     * carries only that data. The graph's deep-link patterns then pick the destination.
     */
    override fun handleDeepLink(uri: Uri) {
        navController.handleDeepLink(Intent().setData(uri))
    }
    /**
     * Uses the home graph's web view action with only the url. AnnounceRouterImpl instead uses the
     * announce action with an extra true argument.
     */
    override fun toWebViewFragment(url: String) {
        val directions = HomeFragmentDirections.homeToWebviewFragment(url)
        navigateSafe(navController, directions)
    }

    override fun toWatchingFragment(isToolbarVisible: Boolean) {
        val directions = HomeFragmentDirections.homeToWatchingFragment(isToolbarVisible)
        navigateSafe(navController, directions)
    }

    override fun toFavoriteFragment(isToolbarVisible: Boolean) {
        val directions = HomeFragmentDirections.homeToFavoriteFragment(isToolbarVisible)
        navigateSafe(navController, directions)
    }

    override fun toPaletteVerticalFragment(paletteId: String, idKey: String, title: String) {
        val directions = HomeFragmentDirections.homeToPaletteVerticalFragment(paletteId, idKey, title)
        // Calls NavController.navigate directly. If the current destination has no route for this
        // action, the Navigation library throws IllegalArgumentException.
        navController.navigate(directions)
    }

    /**
     * Expression body that returns what navigate returns. The ten arguments reach the generated
     * action in declaration order, and most of them are Strings. Swapping two of them, such as
     * title and tips, still compiles and silently sends the wrong values.
     */
    override fun toSpecialPaletteVerticalFragment(
        paletteContext: String,
        paletteId: String,
        idKey: String,
        isBadgeVisible: Boolean,
        title: String,
        paletteSortOrder: String,
        titleType: String,
        textArea: String,
        tips: String,
        recommendKey: String
    ) =
        navController.navigate(
            HomeFragmentDirections.homeToSpecialPaletteVerticalFragment(
                paletteContext,
                paletteId,
                idKey,
                isBadgeVisible,
                title,
                paletteSortOrder,
                titleType,
                textArea,
                tips,
                recommendKey
            )
        )

    override fun toMigrationGuidanceFragment() {
        // The home-to-migration action is attempted only while home_fragment is current. A null
        // current destination, or any other screen, makes the call do nothing, so navigate is
        // never asked for an action that the current destination does not own.
        if (navController.currentDestination?.id == R.id.home_fragment) {
            val actionMigrationGuidance = HomeFragmentDirections.homeToMigrationGuidanceFragment()
            navController.navigate(actionMigrationGuidance)
        }
    }
}

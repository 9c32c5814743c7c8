/*
 * Translates home-screen requests from the CanvasRouter interface into NavController moves, each
 * built from a Safe Args action on HomeFragmentDirections, so every action assumes the
 * controller's current destination is the home fragment. Most calls go through navigateSafe. The
 * two vertical-palette methods and the migration guidance method call navigate directly.
 * handleDeepLink hands a URI to the controller's own deep-link matching. No state is kept beyond
 * the injected controller.
 */
package jp.jalmebex.router

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.home.CanvasRouter
import jp.jalmebex.home.HomeFragmentDirections
import jp.jalmebex.java.enums.ServiceType

/**
 * The injected NavController is the only state, and it must host the home graph, because every
 * action id used here is declared on home_fragment.
 */
class HomeCanvasRouter @Inject constructor(private val navController: NavController) : CanvasRouter {
    override fun toProgramFragment(metaId: Int) = navController.navigateSafe(HomeFragmentDirections.homeToProgramFragment(metaId))

    override fun toEpisodeActivity(metaId: Int) = navController.navigateSafe(HomeFragmentDirections.homeToEpisodeActivity(metaId))

    override fun toGenreListFragment(
        genreId: Int,
        serviceType: ServiceType,
        paletteSortOrder: String,
        rankingPeriod: String,
        isRanking: Boolean,
        paletteName: String
    ) {
        // The trailing true is a fixed argument of the genre action that callers of this method
        // cannot change; the other six arguments pass through in the same order they arrive.
        navController.navigateSafe(
            HomeFragmentDirections.homeToGenreFragment(
                genreId,
                serviceType,
                paletteSortOrder,
                rankingPeriod,
                isRanking,
                paletteName,
                true
            )
        )
    }

    override fun toPaletteObjectListFragment(
        paletteId: String,
        idKey: String,
        title: String,
        titleType: String,
        textArea: String,
        tips: String
    ) {
        navController.navigateSafe(
            HomeFragmentDirections.homeToPaletteObjectListFragment(
                paletteId,
                idKey,
                title,
                titleType,
                textArea,
                tips
            )
        )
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
    ) = navController.navigateSafe(
        HomeFragmentDirections.homeToSpecialPaletteObjectListFragment(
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

    override fun handleDeepLink(uri: Uri) {
        // The URI is wrapped in a bare Intent because NavController.handleDeepLink takes an Intent
        // and matches its data against the graph's deep links. The Boolean it returns, telling
        // whether a match was found, is dropped, so an unmatched URI does nothing.
        navController.handleDeepLink(Intent().setData(uri))
    }

    override fun toWebViewFragment(url: String) = navController.navigateSafe(HomeFragmentDirections.homeToWebviewFragment(url))

    override fun toWatchingFragment(isToolbarVisible: Boolean) = navController.navigateSafe(HomeFragmentDirections.homeToWatchingFragment(isToolbarVisible))

    override fun toFavoriteFragment(isToolbarVisible: Boolean) = navController.navigateSafe(HomeFragmentDirections.homeToFavoriteFragment(isToolbarVisible))

    override fun toPaletteVerticalFragment(paletteId: String, idKey: String, title: String) {
        // Plain navigate is used here rather than navigateSafe, so if the current destination
        // declares no such action the NavController throws IllegalArgumentException to the caller;
        // the same holds for the special vertical route below.
        navController.navigate(
            HomeFragmentDirections.homeToPaletteVerticalFragment(
                paletteId,
                idKey,
                title
            )
        )
    }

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
    ) {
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
    }

    override fun toMigrationGuidanceFragment() {
        navController.let { navController ->
            val dest = navController.currentDestination
            // Only when the controller sits on home_fragment does the migration screen open. With
            // a null destination or any other screen on top the call is a no-op, so repeat calls
            // after the first one has navigated away do nothing.
            if (dest != null && dest.id == R.id.home_fragment) {
                navController.navigate(HomeFragmentDirections.homeToMigrationGuidanceFragment())
            }
        }
    }
}

/*
 * Forwards announce-screen navigation to the injected NavController. Each move is built from a
 * generated AnnounceFragmentDirections action so that typed arguments travel with it, and every
 * action is handed to navigateSafe. Unlike AnnounceCanvasRouter, this router reaches the canvas
 * screen, and its palette-list call takes no palette id.
 */
package jp.jalmebex.router

import androidx.navigation.NavController
import javax.inject.Inject
import jp.jalmebex.announce.AnnounceFragmentDirections
import jp.jalmebex.announce.AnnounceRouter
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.java.enums.ServiceType

class AnnounceRouterImpl @Inject constructor(
    private val navController: NavController
) : AnnounceRouter {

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
        // The argument order must match the generated action. paletteSortOrder and rankingPeriod
        // are both Strings, so swapping them still compiles.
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

    override fun toWebViewFragment(url: String) {
        // The second argument is a fixed true; AnnounceCanvasRouter's web view route sends only
        // the url.
        val directions = AnnounceFragmentDirections.announceToWebviewFragment(url, true)
        navigateSafe(navController, directions)
    }

    override fun toCanvasFragment(canvasId: String, isHome: Boolean) {
        // canvasId and isHome pass through unchanged. The caller decides isHome; the current
        // destination plays no part.
        val directions = AnnounceFragmentDirections.announceToCanvasFragment(canvasId, isHome)
        navigateSafe(navController, directions)
    }
}

/*
 * Handles the exits from the web view screen. The palette list, genre, episode and program routes
 * check the current destination and use the action defined on either the home fragment or the web
 * view fragment; they do nothing when neither is current. The other routes skip that check. A
 * Google login result goes to TopActivity by a graph action, a bare URI goes to the
 * NavController's deep-link matcher, and the my-list and canvas routes start TopActivity with an
 * explicit Intent from a caller-supplied Context.
 */
package jp.jalmebex.router

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.home.HomeFragmentDirections
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.router.extras.Extras
import jp.jalmebex.webview.WebViewFragmentDirections
import jp.jalmebex.webview.WebViewRouter

class WebViewRouterImpl @Inject constructor(
    private val navController: NavController
) : WebViewRouter {

    private fun getCurrentDestinationId(): Int {
        // A missing current destination becomes -1, which no when branch matches.
        return navController.currentDestination?.id ?: -1
    }

    override fun toPaletteObjectListFragment(idKey: String, title: String) {
        when(getCurrentDestinationId()){
            R.id.home_fragment -> {
                // The home action takes six strings: idKey and title fill the second and third,
                // and the rest are empty.
                navController.navigateSafe(HomeFragmentDirections.homeToPaletteObjectListFragment("", idKey, title, "", "", ""))
            }

            R.id.webview_fragment -> {
                navController.navigateSafe(WebViewFragmentDirections.webviewToPaletteObjectListFragment(idKey, title))
            }
        }
    }

    override fun toGenreListFragment(genreId: Int) {
        when(getCurrentDestinationId()){
            R.id.home_fragment -> {
                // ServiceType.NONE and the empty palette fields are fixed here; the web view
                // action carries only the genre id.
                val directions = HomeFragmentDirections.homeToGenreFragment(genreId, serviceType = ServiceType.NONE, paletteSortOrder = "", paletteName = "", rankingPeriod = "")
                navController.navigateSafe(directions)
            }
            R.id.webview_fragment -> {
                val directions = WebViewFragmentDirections.webviewToGenreFragment(genreId)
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

            R.id.webview_fragment -> {
                val directions = WebViewFragmentDirections.webviewToEpisodeActivity(metaId)
                navController.navigateSafe(directions)
            }
        }
    }

    override fun toProgramFragment(metaId: Int) {
        when(getCurrentDestinationId()){
            R.id.home_fragment -> {
                val directions = HomeFragmentDirections.homeToProgramFragment(metaId)
                navController.navigateSafe(directions)
            }

            R.id.webview_fragment -> {
                val directions = WebViewFragmentDirections.webviewToProgramFragment(metaId)
                navController.navigateSafe(directions)
            }
        }
    }

    override fun toTopActivityWhenGoogleLoggedIn() {
        navController.navigateSafe(WebViewFragmentDirections.webviewToTopActivity(), Extras.taskClear)
    }

    override fun handleDeepLink(uri: Uri) {
        val intent = Intent().setData(uri)
        // The Boolean result of handleDeepLink is dropped, so a URI that matches no deep link in
        // the graph leaves the screen unchanged.
        navController.handleDeepLink(intent)
    }

    override fun toMyListFragment(context: Context, newUri: Uri) {
        val topActivityIntent = Intent(context, TopActivity::class.java)
        topActivityIntent.action = Intent.ACTION_VIEW
        topActivityIntent.data = newUri
        topActivityIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        // CLEAR_TOP reuses an existing TopActivity and clears what sits above it. No extras are
        // added, so the URI alone tells the receiver where to go.
        topActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(topActivityIntent)
    }

    override fun toCanvasFragment(context: Context, newUri: Uri, activity: FragmentActivity?) {
        val topActivityIntent = Intent(context, TopActivity::class.java)
        topActivityIntent.action = Intent.ACTION_VIEW
        topActivityIntent.data = newUri
        topActivityIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Unlike the my-list route, CLEAR_TASK together with NEW_TASK discards the whole existing
        // task before TopActivity starts. The URI is also copied into new_uri next to
        // profile_selected.
        topActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        topActivityIntent.putExtra("new_uri", newUri.toString())
        topActivityIntent.putExtra("profile_selected", true)
        // When activity is null this step is skipped; otherwise the web view host is finished
        // before the new Intent is sent.
        activity?.finish()
        context.startActivity(topActivityIntent)
    }
}

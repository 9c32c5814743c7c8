/*
 * Routes the episode screen to the system date settings, login, the player settings dialog and
 * screens in the home graph. Local moves use EpisodeFragmentDirections with navigateSafe. The
 * genre and program routes instead build an explicit deep link into nav_home that starts
 * TopActivity with a synthetic back stack, so they leave the episode flow rather than push onto
 * this controller's stack.
 */
package jp.jalmebex.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import javax.inject.Inject
import jp.jalmebex.R
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.episode.EpisodeFragmentDirections
import jp.jalmebex.episode.EpisodeRouter
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.java.LeanplumPaletteTransfer

class EpisodeRouterImpl @Inject constructor(
    private val appContext: Context,
    private val navController: NavController
) : EpisodeRouter {

    override fun toDateSetting() {
        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
        // A Context that is not an Activity can start an activity only with
        // FLAG_ACTIVITY_NEW_TASK. Assigning flags replaces any other flags already on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(intent)
    }

    override fun toLogin(metaId: Int?, resumeTime: Long) {
        // Deep link back to the watch screen after login; -1 when there is no meta id
        val url =
            Uri.parse("jpparavi://watch/${metaId ?: -1}").toString()
        val directions = EpisodeFragmentDirections.episodeToLoginActivity(null, url, resumeTime)
        navigateSafe(navController, directions)
    }

    override fun toGenreListFragment(genreId: Int, transfer: LeanplumPaletteTransfer?) {
        // The keys genre_id and leanplum_transfer must equal the argument names declared on
        // genre_list_fragment in nav_home. bundleOf accepts a null transfer, but a non-null one
        // must be a type a Bundle can hold, or bundleOf throws.
        navController.createDeepLink()
            .setGraph(R.navigation.nav_home)
            .setDestination(R.id.genre_list_fragment)
            .setArguments(
                bundleOf(
                    "genre_id" to genreId,
                    "leanplum_transfer" to transfer
                )
            )
            .setComponentName(TopActivity::class.java)
            .createTaskStackBuilder()
            .startActivities()
    }

    override fun toProgramFragment(metaId: Int) {
        navController.createDeepLink()
            .setGraph(R.navigation.nav_home)
            .setDestination(R.id.program_fragment)
            .setArguments(bundleOf("meta_id" to metaId))
            .setComponentName(TopActivity::class.java)
            .createTaskStackBuilder()
            .startActivities()
    }

    override fun openPlayerSettingDialog(
        enabledPlaybackRate: Boolean,
        enabledClosedCaption: Boolean,
        enabledRendition: Boolean
    ) {
        val directions = EpisodeFragmentDirections.episodeToPlayerSettingFragment(
            enabledPlaybackRate,
            enabledClosedCaption,
            enabledRendition
        )
        navigateSafe(navController, directions)
    }
}

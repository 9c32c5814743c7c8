/*
 * Sends history-list selections to the program screen or the episode activity through
 * navigateSafe. Each route uses the HistoryFragmentDirections action that carries the metaId, and
 * no state is kept beyond the injected NavController.
 */
package jp.jalmebex.router

import androidx.navigation.NavController
import javax.inject.Inject
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.mylist.history.HistoryFragmentDirections
import jp.jalmebex.mylist.history.HistoryRouter

class HistoryRouterImpl @Inject constructor(
    private val navController: NavController
) : HistoryRouter {

    override fun toProgramFragment(metaId: Int) {
        val directions = HistoryFragmentDirections.historyToProgramFragment(metaId)
        navigateSafe(navController, directions)
    }

    override fun toEpisodeActivity(metaId: Int) {
        val directions = HistoryFragmentDirections.historyToEpisodeActivity(metaId)
        navigateSafe(navController, directions)
    }
}

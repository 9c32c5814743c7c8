/*
 * Turns program-screen events into NavController moves. Login uses a raw action id; episode, genre
 * list and another program screen use generated directions that carry their arguments. All four
 * share one injected NavController and go through navigateSafe.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.java.LeanplumPaletteTransfer
import jp.jalmebex.program.ProgramFragmentDirections
import jp.jalmebex.program.ProgramRouter

class ProgramRouterImpl @Inject constructor(
    private val navController: NavController
) : ProgramRouter {

    override fun toLoginActivity() {
        // The raw id works here because this action takes no arguments, unlike the other three
        // routes.
        navController.navigateSafe(R.id.program_to_login_activity)
    }

    override fun toEpisodeActivity(metaId: Int) {
        val directions = ProgramFragmentDirections.programToEpisodeActivity(metaId)
        navController.navigateSafe(directions)
    }

    override fun toGenreListFragment(genreId: Int, transfer: LeanplumPaletteTransfer) {
        val directions = ProgramFragmentDirections.programToGenreFragment(genreId, transfer)
        navController.navigateSafe(directions)
    }

    override fun toProgramFragment(metaId: Int) {
        val directions = ProgramFragmentDirections.programToProgramFragment(metaId)
        navController.navigateSafe(directions)
    }

}

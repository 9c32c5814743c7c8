/*
 * Routes out of the login screen through LoginFragmentDirections actions. It passes
 * Extras.taskClear to navigateSafe for the top and profile activities but not for the web view or
 * the episode route.
 */
package jp.jalmebex.router

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.login.LoginFragmentDirections
import jp.jalmebex.login.LoginRouter
import jp.jalmebex.router.extras.Extras

class LoginRouterImpl @Inject constructor(
    private val navController: NavController
) : LoginRouter {
    /**
     * newUri is forwarded unchanged as an action argument; Extras.taskClear goes in as the second
     * navigateSafe argument, separate from the action's own arguments.
     */
    override fun toTopActivity(newUri: String) =
        navController.navigateSafe(LoginFragmentDirections.loginToTopActivity(newUri), Extras.taskClear)

    override fun toProfileActivity(newUri: String, selectedUserId: Int, resumeTime: Long, mylistType: String) =
        navController.navigateSafe(
            LoginFragmentDirections.loginToProfileActivity(newUri, selectedUserId, resumeTime, mylistType),
            Extras.taskClear
        )

    override fun toWebViewActivity(url: String, title: String) =
        navController.navigateSafe(LoginFragmentDirections.loginToWebviewActivity(url, title, true))

    /**
     * A single action, loginViaTopToEpisodeActivity, carries all three values, and no extras are
     * passed.
     */
    override fun viaTopActivityToEpisodeActivity(metaId: Int, resumeTime: Long, isConfirmationVideo: Boolean) {
        navController.navigateSafe(LoginFragmentDirections.loginViaTopToEpisodeActivity(metaId, resumeTime, isConfirmationVideo))
    }
}

/*
 * Maps each account-screen navigation request onto the injected NavController. A target that needs
 * no arguments gets a bare action id, and one that needs arguments gets a generated
 * AccountFragmentDirections object; both go to navigateSafe. The class holds no state beyond the
 * controller, so its methods can be called in any order.
 */
package jp.jalmebex.router

import androidx.navigation.NavController
import javax.inject.Inject
import jp.jalmebex.R
import jp.jalmebex.account.AccountFragmentDirections
import jp.jalmebex.account.AccountRouter
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.router.extras.Extras

class AccountRouterImpl @Inject constructor(
    private val navController: NavController
) : AccountRouter {

    override fun toSettingFragment() {
        navigateSafe(navController, R.id.account_to_setting_fragment)
    }

    override fun toWebViewActivity(url: String) {
        val directions = AccountFragmentDirections.accountToWebviewActivity(url, true)
        navigateSafe(navController, directions)
    }

    override fun toProfileActivity() {
        navigateSafe(navController, R.id.account_to_profile_activity)
    }

    override fun toLicenseActivity() {
        navigateSafe(navController, R.id.account_to_license_activity)
    }

    /**
     * Only the branch where canGoBack is false passes Extras.taskClear as a third argument. The
     * true branch sends the bare action id with no extras and no generated directions.
     */
    override fun toLoginActivity(canGoBack: Boolean) {
        if (canGoBack) {
            navigateSafe(navController, R.id.account_to_login_activity)
        } else {
            val directions = AccountFragmentDirections.accountToLoginActivity()
            navigateSafe(navController, directions, Extras.taskClear)
        }
    }

    override fun toEpisodeActivity(metaId: Int) {
        val directions = AccountFragmentDirections.accountToEpisodeActivity(metaId, true)
        navigateSafe(navController, directions)
    }
}

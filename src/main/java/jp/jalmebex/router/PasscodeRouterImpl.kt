/*
 * Leaves the passcode screen in one of two ways. The top and login routes use navigateSafe actions
 * with Extras.taskClear. The deep-link route starts TopActivity directly with a hand-built Intent
 * and never touches the NavController.
 */
package jp.jalmebex.router

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.activities.TopActivity
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.passcode.PasscodeFragmentDirections
import jp.jalmebex.passcode.PasscodeRouter
import jp.jalmebex.router.extras.Extras

class PasscodeRouterImpl @Inject constructor(
    private val navController: NavController
) : PasscodeRouter {
    override fun toTopActivity(metaId: Int, resumeTime: Long, mylistType: String) = navController.navigateSafe(
        PasscodeFragmentDirections.passcodeToTopActivity(
            metaId,
            resumeTime,
            mylistType
        ), Extras.taskClear
    )

    override fun startTopActivityForDeepLink(context: Context, newUri: String, resumeTime: Long) {
        // Builds an explicit intent to TopActivity with the VIEW action, the parsed URI and the
        // BROWSABLE category. Uri.parse does not validate, so a malformed string still yields a
        // Uri. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. The raw string is also
        // copied into new_uri, profile_selected is fixed to true, and resume_time is passed
        // through.
        val receivedIntent = Intent(context, TopActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(newUri)
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("new_uri", newUri)
            putExtra("profile_selected", true)
            putExtra("resume_time", resumeTime)
        }
        context.startActivity(receivedIntent)
    }

    override fun toLoginActivity() {
        navController.navigateSafe(PasscodeFragmentDirections.passcodeToLoginActivity(), Extras.taskClear)
    }
}

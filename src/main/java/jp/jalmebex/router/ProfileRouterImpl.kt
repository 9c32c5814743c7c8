/*
 * Moves the user on from the profile screen in one of three ways: a graph action to TopActivity, a
 * graph action to the passcode screen, or an explicit Intent to TopActivity that carries a
 * deep-link URI. The two graph routes go through the injected NavController's navigateSafe. The
 * deep-link route needs a caller-supplied Context and does not touch the NavController.
 */
package jp.jalmebex.router

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.activities.TopActivity
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.profile.ProfileFragmentDirections
import jp.jalmebex.profile.ProfileRouter
import jp.jalmebex.router.extras.Extras

class ProfileRouterImpl @Inject constructor(
    private val navController: NavController
) : ProfileRouter {
    override fun toTopActivity(metaId: Int, resumeTime: Long, mylistType: String) {
        // Only this route passes Extras.taskClear with the directions; the passcode route sends
        // none.
        navController.navigateSafe(
            ProfileFragmentDirections.profileToTopActivity(metaId, resumeTime, mylistType),
            Extras.taskClear
        )
    }

    override fun startTopActivityForDeepLink(context: Context, newUri: String, resumeTime: Long) {
        val topActivityIntent = Intent(context, TopActivity::class.java)
        topActivityIntent.action = Intent.ACTION_VIEW
        topActivityIntent.data = Uri.parse(newUri)
        topActivityIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        // NEW_TASK lets a non-Activity Context start the activity. CLEAR_TOP closes whatever sits
        // above an existing TopActivity in its task, so that instance gets this Intent.
        topActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        topActivityIntent.putExtra("profile_selected", true)
        // The URI travels twice, as the Intent data and as the new_uri string, next to
        // profile_selected and resume_time.
        topActivityIntent.putExtra("new_uri", newUri)
        topActivityIntent.putExtra("resume_time", resumeTime)
        context.startActivity(topActivityIntent)
    }

    override fun toPasscodeFragment(
        profile: Profile,
        metaId: Int,
        resumeTime: Long,
        newUri: String,
        mylistType: String
    ) {
        navController.navigateSafe(
            ProfileFragmentDirections.profileToPasscodeFragment(
                profile,
                metaId,
                resumeTime,
                newUri,
                mylistType
            )
        )
    }
}

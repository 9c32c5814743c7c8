/*
 * Starts the activity that follows the splash screen, using explicit Intents from the injected
 * Context. The profile, login and migration screens share one helper. It builds a VIEW Intent in a
 * new, top-cleared task and forwards whatever extras the launching activity received. The download
 * route instead targets TopActivity with a deep-link URI from a string resource and the
 * profile_selected flag, and forwards no extras.
 */
package jp.jalmebex.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.activities.LoginActivity
import jp.jalmebex.activities.MigrationActivity
import jp.jalmebex.activities.ProfileActivity
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.splash.SplashRouter

class SplashRouterImpl @Inject constructor(
    private val context: Context
) : SplashRouter {
    override fun toProfileActivity() {
        toActivityWithExtras(ProfileActivity::class.java)
    }

    override fun toLoginActivity() {
        toActivityWithExtras(LoginActivity::class.java)
    }


    private fun toActivityWithExtras(cls: Class<*>) {
        val intent = Intent(context, cls)
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Carry over the extras of the launching activity, if any
        val extras = (context as? Activity)?.intent?.extras
        // If the Context is not an Activity, or its Intent has no extras, the cast chain yields
        // null and the new Intent is sent without any.
        if (extras != null) {
            intent.putExtras(extras)
        }
        context.startActivity(intent)
    }

    override fun toDownloadInTopActivity() {
        val topActivityIntent = Intent(context, TopActivity::class.java)
        topActivityIntent.action = Intent.ACTION_VIEW
        val newUri = context.getString(R.string.deeplink_mylist_download)
        topActivityIntent.data = Uri.parse(newUri)
        topActivityIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        topActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        topActivityIntent.putExtra("profile_selected", true)
        context.startActivity(topActivityIntent)
    }

    override fun toMigrationActivity() {
        toActivityWithExtras(MigrationActivity::class.java)

    }
}

/*
 * Routes by meta type for a string meta id: episodes go to TopActivity.toWatchDeeplink with the
 * original intent and uri, seasons and series open the title screen through the current fragment's
 * nav controller, and any other type is ignored.
 */
package jp.jalmebex.activities

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import jp.jalmebex.java.MetaType

class StringMetaIdDeepLinkRouter(
    private val activity: TopActivity,
    private val intent: Intent,
    private val uri: Uri,
    private val metaId: String
) {
    fun route(metaType: MetaType) {
        when(metaType) {
            MetaType.Episode -> activity.toWatchDeeplink(intent, uri)
            MetaType.Season, MetaType.Series -> {
                activity.currentFragment?.findNavController()?.run {
                    val newUri = Uri.parse("jpparavi://title/${metaId}").buildUpon()
                    newUri.appendQueryParameter("inapp", "true")
                    // The constructor's intent is mutated, not copied.
                    val deeplinkIntent = intent
                    deeplinkIntent.data = newUri.build()
                    handleDeepLink(deeplinkIntent)
                }
            }
            else -> {}
        }
    }
}

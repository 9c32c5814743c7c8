package jp.jalmebex.activities

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import jp.jalmebex.java.MetaType

class MetaTypeDeepLinkRouter(
    private val activity: TopActivity,
    private val intent: Intent,
    private val uri: Uri,
    private val metaId: Int
) {
    fun route(metaType: MetaType) {
        when(metaType) {
            MetaType.Episode -> activity.toWatchDeeplink(intent, uri)
            MetaType.Season, MetaType.Series -> {
                activity.currentFragment?.findNavController()?.run {
                    val newUri = Uri.parse("jpparavi://title/${metaId}").buildUpon()
                    newUri.appendQueryParameter("inapp", "true")
                    // The constructor's intent itself is modified, not a copy.
                    val deeplinkIntent = intent
                    deeplinkIntent.data = newUri.build()
                    handleDeepLink(deeplinkIntent)
                }
            }
            else -> {}
        }
    }
}

/*
 * Tracks an advertisement deep link as a content-open event unless it is marked in-app, then
 * rewrites the intent to an in-app advertisement URI and hands it to the current fragment's nav
 * controller.
 */
package jp.jalmebex.activities

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.leanplummanager.ContentOpenEvent

class AdvertisementDeepLinkRouter(
    private val uri: Uri,
    private val activity: TopActivity,
    private val advertiseId: Int,
    private val intent: Intent
) {
    fun route(url: String) {
        // An empty url stops both tracking and navigation; otherwise url is not read.
        if (url.isEmpty()) {
            return
        }
        if (uri.getQueryParameter("inapp") != "true") {
            val rsn = uri.getQueryParameter("rsn")
            // A missing rsn is reported as "inapp".
            activity.leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.DeeplinkAdvertise(
                    LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = advertiseId,
                        referrerShelfName = rsn ?: "inapp"
                    )
                ))
        }
        activity.currentFragment?.findNavController()?.run {
            val newUri = Uri.parse("jpparavi://advertisement/${advertiseId}").buildUpon()
            newUri.appendQueryParameter("inapp", "true")
            val deeplinkIntent = intent
            deeplinkIntent.data = newUri.build()
            handleDeepLink(deeplinkIntent)
        }
    }
}

/*
 * Opens a URL in a viewing app. It first targets the default handler's package, then retries
 * without a package if that fails, and silently gives up if nothing can show the URL.
 */
package jp.jalmebex.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

internal fun Activity.callBrowser(url: String) {
    try {
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Finds the default handler; a null result leaves the second intent without a package.
        val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setPackage(resolveInfo?.activityInfo?.packageName)
        startActivity(intent)
    } catch (ane: ActivityNotFoundException) {
        // Retry without a package so any matching activity may open the URL.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // do nothing
        }
    }
}

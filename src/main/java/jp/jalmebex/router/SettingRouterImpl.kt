/*
 * Opens settings sub-screens and outside pages. Four argument-free screens are reached by raw
 * action ids and the web page by generated directions, all through the NavController. The system
 * notification settings open with an Intent started from the injected Context, outside the
 * navigation graph.
 */
package jp.jalmebex.router

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.navigation.NavController

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.extensions.navigateSafe
import jp.jalmebex.setting.SettingFragmentDirections
import jp.jalmebex.setting.SettingRouter

class SettingRouterImpl @Inject constructor(
    private val appContext: Context,
    private val navController: NavController
) : SettingRouter {

    override fun toPlaybackRateFragment() {
        navController.navigateSafe(R.id.setting_to_playback_rate_fragment)
    }

    override fun toPlayerBitrateFragment() {
        navController.navigateSafe(R.id.setting_to_player_bitrate_fragment)
    }

    override fun toClosedCaptionFragment() {
        navController.navigateSafe(R.id.setting_to_closed_caption_fragment)
    }

    override fun toDownloadBitrateFragment() {
        navController.navigateSafe(R.id.setting_to_download_bitrate_fragment)
    }

    override fun toWebViewActivity(url: String) {
        // The second argument is fixed to true for every web page opened from settings.
        val directions = SettingFragmentDirections.settingToWebviewActivity(url, true)
        navController.navigateSafe(directions)
    }

    override fun toExternalSetting() {
        appContext.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .apply {
                    // Assigning flags replaces any that were set rather than adding to them.
                    // NEW_TASK is needed because starting an activity from a non-Activity Context
                    // requires it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Legacy extras for older platform versions
                    putExtra("app_package", appContext.packageName)
                    // This is the standard extra that the notification settings screen reads to
                    // pick the app.
                    putExtra(
                        Settings.EXTRA_APP_PACKAGE, appContext.packageName
                    )
                    putExtra(
                        "app_uid", appContext.applicationInfo.uid
                    )
                }
        )
    }

}

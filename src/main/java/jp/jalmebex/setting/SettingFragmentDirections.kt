/*
 * Builds the navigation actions for the settings screen. Each companion factory returns
 * NavDirections, which the navigation controller resolves by action id. Four actions carry no
 * arguments. The webview action packs its URL and account flag into a Bundle. The private
 * constructor leaves the companion factories as the only entry point.
 */
package jp.jalmebex.setting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

class SettingFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same url and fromAccount compare equal.
     */
    private data class SettingToWebviewActivity(
        val url: String,
        val fromAccount: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.setting_to_webview_activity

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access. The destination reads these keys back, so
                // they must match its declared argument names.
                val result = Bundle()
                result.putString("url", this.url)
                result.putBoolean("from_account", this.fromAccount)
                return result
            }
    }

    companion object {
        fun settingToPlaybackRateFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.setting_to_playback_rate_fragment)

        fun settingToPlayerBitrateFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.setting_to_player_bitrate_fragment)

        fun settingToDownloadBitrateFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.setting_to_download_bitrate_fragment)

        fun settingToClosedCaptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.setting_to_closed_caption_fragment)

        fun settingToWebviewActivity(url: String, fromAccount: Boolean): NavDirections =
            SettingToWebviewActivity(url, fromAccount)
    }
}

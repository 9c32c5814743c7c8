/*
 * Builds the NavDirections for the two navigation actions leaving the episode screen. Each
 * companion factory wraps its arguments in a private data class. That class pairs a fixed action
 * id from R with a Bundle built from its fields. Callers see only the NavDirections interface, so
 * the Bundle key names stay in this file and must match what the destination reads.
 */
package jp.jalmebex.episode

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.R

class EpisodeFragmentDirections private constructor() {
    companion object {
        fun episodeToPlayerSettingFragment(enabledPlaybackRate: Boolean, enabledClosedCaption: Boolean, enabledRendition: Boolean):
                NavDirections = EpisodeToPlayerSettingFragment(enabledPlaybackRate, enabledClosedCaption, enabledRendition)

        fun episodeToLoginActivity(token: String?, newUri: String, resumeTime: Long):
                NavDirections = EpisodeToLoginActivity(token, newUri, resumeTime)
    }

    private data class EpisodeToPlayerSettingFragment(
        val enabledPlaybackRate: Boolean, val enabledClosedCaption: Boolean, val enabledRendition: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.episode_to_player_setting_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("enabledPlaybackRate", this.enabledPlaybackRate)
            result.putBoolean("enabledClosedCaption", this.enabledClosedCaption)
            result.putBoolean("enabledRendition", this.enabledRendition)
            return result
        }
    }

    private data class EpisodeToLoginActivity(
        val token: String?, val newUri: String, val resumeTime: Long
    ) : NavDirections {
        override val actionId: Int = R.id.episode_to_login_activity

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // token may be null; putString then stores the key with a null value, so the receiver
            // finds the key present but empty.
            result.putString("token", this.token)
            result.putString("new_uri", this.newUri)
            result.putLong("resume_time", this.resumeTime)
            return result
        }
    }
}

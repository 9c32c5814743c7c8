/*
 * Creates NavDirections for the navigation actions leaving the account screen, each pairing an
 * action id from R.id with its arguments. Actions with no arguments use ActionOnlyNavDirections.
 * The others use private data classes whose arguments getter packs the fields into a Bundle under
 * fixed string keys, the names the destination reads them by.
 */
package jp.jalmebex.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

/**
 * The private constructor means the class is never instantiated, so callers go through the
 * companion factories.
 */
class AccountFragmentDirections private constructor() {
  private data class AccountToWebviewActivity(
    val url: String,
    val fromAccount: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.account_to_webview_activity

    /**
     * Builds a new Bundle on each read, so edits made to a returned Bundle do not carry over.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("from_account", this.fromAccount)
        return result
      }
  }

  /**
   * fromAccount defaults to true, the same default that accountToProfileActivity uses.
   */
  private data class AccountToProfileActivity(
    val fromAccount: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.account_to_profile_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("from_account", this.fromAccount)
        return result
      }
  }

  private data class AccountToEpisodeActivity(
    val metaId: Int,
    val isConfirmationVideo: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.account_to_episode_activity

    /**
     * Stores metaId as an Int and the flag as a Boolean under snake_case keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        result.putBoolean("is_confirmation_video", this.isConfirmationVideo)
        return result
      }
  }

  companion object {
    fun accountToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.account_to_setting_fragment)

    fun accountToWebviewActivity(url: String, fromAccount: Boolean): NavDirections =
        AccountToWebviewActivity(url, fromAccount)

    fun accountToProfileActivity(fromAccount: Boolean = true): NavDirections =
        AccountToProfileActivity(fromAccount)

    fun accountToLicenseActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.account_to_license_activity)

    fun accountToLoginActivity(): NavDirections = ActionOnlyNavDirections(R.id.account_to_login_activity)

    fun accountToEpisodeActivity(metaId: Int, isConfirmationVideo: Boolean): NavDirections =
        AccountToEpisodeActivity(metaId, isConfirmationVideo)
  }
}

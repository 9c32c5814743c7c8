/*
 * Builds NavDirections for the four navigation actions leaving the login screen. Each private data
 * class pairs an action id from R.id with an arguments Bundle built from its fields. Callers reach
 * these classes only through the companion factory functions, which return the NavDirections
 * interface. The private constructor keeps LoginFragmentDirections itself from being instantiated.
 */
package jp.jalmebex.login

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.R

class LoginFragmentDirections private constructor() {
  private data class LoginToTopActivity(val newUri: String) : NavDirections {
    /**
     * actionId selects the navigation action in the graph, and the arguments bundle is handed to
     * its destination.
     */
    override val actionId: Int = R.id.login_to_top_activity

    /**
     * Because this is a getter, a fresh Bundle is built on each access, so changing a returned
     * bundle doesn't affect later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("new_uri", this.newUri)
      return result
    }
  }

  private data class LoginViaTopToEpisodeActivity(
    val metaId: Int,
    val resumeTime: Long,
    val isConfirmationVideo: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.login_via_top_to_episode_activity

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("meta_id", this.metaId)
      result.putLong("resume_time", this.resumeTime)
      result.putBoolean("is_confirmation_video", this.isConfirmationVideo)
      return result
    }
  }

  private data class LoginToProfileActivity(
    val newUri: String,
    val selectedUserId: Int,
    val resumeTime: Long,
    val mylistType: String
  ) : NavDirections {
    override val actionId: Int = R.id.login_to_profile_activity

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("new_uri", this.newUri)
      result.putInt("selected_user_id", this.selectedUserId)
      result.putLong("resume_time", this.resumeTime)
      result.putString("mylist_type", this.mylistType)
      return result
    }
  }

  private data class LoginToWebviewActivity(
    val url: String,
    val title: String,
    val fromAccount: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.login_to_webview_activity

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("title", this.title)
      result.putBoolean("from_account", this.fromAccount)
      return result
    }
  }

  companion object {
    fun loginToTopActivity(newUri: String): NavDirections = LoginToTopActivity(newUri)

    fun loginViaTopToEpisodeActivity(
      metaId: Int,
      resumeTime: Long,
      isConfirmationVideo: Boolean
    ): NavDirections =
        LoginViaTopToEpisodeActivity(metaId, resumeTime, isConfirmationVideo)

    fun loginToProfileActivity(
      newUri: String,
      selectedUserId: Int,
      resumeTime: Long,
      mylistType: String
    ): NavDirections = LoginToProfileActivity(newUri, selectedUserId, resumeTime, mylistType)

    /**
     * The default false is repeated here so callers can omit fromAccount.
     */
    fun loginToWebviewActivity(
      url: String,
      title: String,
      fromAccount: Boolean = false
    ): NavDirections = LoginToWebviewActivity(url, title, fromAccount)
  }
}

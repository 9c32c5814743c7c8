/*
 * Builds the navigation directions that leave the passcode screen. One goes to the top activity
 * and carries meta_id, resume_time and mylist_type in a Bundle. The other goes to the login
 * activity and carries no arguments.
 */
package jp.jalmebex.passcode

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

/**
 * The constructor is private, so callers use only the companion factories.
 */
class PasscodeFragmentDirections private constructor() {
  private data class PasscodeToTopActivity(
      val metaId: Int,
      val resumeTime: Long,
      val mylistType: String
  ) : NavDirections {
    override val actionId: Int = R.id.passcode_to_top_activity

    /**
     * A fresh Bundle is built on each read, so changes made to one copy do not reach later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("meta_id", this.metaId)
      result.putLong("resume_time", this.resumeTime)
      result.putString("mylist_type", this.mylistType)
      return result
    }
  }

  companion object {
    fun passcodeToTopActivity(
      metaId: Int,
      resumeTime: Long,
      mylistType: String
    ): NavDirections = PasscodeToTopActivity(metaId, resumeTime, mylistType)

    fun passcodeToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.passcode_to_login_activity)
  }
}

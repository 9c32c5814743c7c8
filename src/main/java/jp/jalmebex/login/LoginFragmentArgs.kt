/*
 * Carries the login screen's navigation arguments and converts them to and from a Bundle under
 * fixed string keys. toBundle writes all six values. fromBundle reads them back: token, new_uri,
 * resume_time and mylist_type must be present, while the two Google flags fall back to false when
 * absent. The keys in both methods must stay identical for a round trip to rebuild an equal
 * object.
 */
package jp.jalmebex.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
  val token: String?,
  val newUri: String,
  val resumeTime: Long,
  val mylistType: String,
  val googleLoginSuccess: Boolean = false,
  val shouldGoogleConnected: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // token is nullable, so a null can be stored under its key, and fromBundle accepts that
    // because it only checks that the key is present.
    result.putString("token", this.token)
    result.putString("new_uri", this.newUri)
    result.putLong("resume_time", this.resumeTime)
    result.putString("mylist_type", this.mylistType)
    result.putBoolean("googleLoginSuccess", this.googleLoginSuccess)
    result.putBoolean("shouldGoogleConnected", this.shouldGoogleConnected)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Sets the loader the Bundle uses when unpacking its stored values, before any of them are
      // read.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      val __newUri : String?
      if (bundle.containsKey("new_uri")) {
        __newUri = bundle.getString("new_uri")
        // A present key holding null would break the non-null newUri property, so it is rejected
        // instead of passed on.
        if (__newUri == null) {
          throw IllegalArgumentException("Argument \"new_uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_uri\" is missing and does not have an android:defaultValue")
      }
      val __resumeTime : Long
      if (bundle.containsKey("resume_time")) {
        __resumeTime = bundle.getLong("resume_time")
      } else {
        throw IllegalArgumentException("Required argument \"resume_time\" is missing and does not have an android:defaultValue")
      }
      val __mylistType : String?
      if (bundle.containsKey("mylist_type")) {
        __mylistType = bundle.getString("mylist_type")
        if (__mylistType == null) {
          throw IllegalArgumentException("Argument \"mylist_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mylist_type\" is missing and does not have an android:defaultValue")
      }
      val __googleLoginSuccess : Boolean
      if (bundle.containsKey("googleLoginSuccess")) {
        __googleLoginSuccess = bundle.getBoolean("googleLoginSuccess")
      } else {
        // A missing optional flag becomes false, matching the constructor default.
        __googleLoginSuccess = false
      }
      val __shouldGoogleConnected : Boolean
      if (bundle.containsKey("shouldGoogleConnected")) {
        __shouldGoogleConnected = bundle.getBoolean("shouldGoogleConnected")
      } else {
        __shouldGoogleConnected = false
      }
      return LoginFragmentArgs(__token, __newUri,
          __resumeTime,__mylistType,__googleLoginSuccess,__shouldGoogleConnected)
    }
  }
}

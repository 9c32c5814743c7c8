/*
 * Holds the Int navigation argument for the web view screen and moves it to and from a Bundle
 * under the "advertise_id" key.
 */
package jp.jalmebex.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val advertiseId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one fromBundle reads, or the round trip fails.
    result.putInt("advertise_id", this.advertiseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Sets the loader of this class on the bundle before it is read.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      // A missing key throws instead of falling back to a default value.
      if (bundle.containsKey("advertise_id")) {
        val advertiseId: Int
        advertiseId = bundle.getInt("advertise_id")
        return WebViewFragmentArgs(advertiseId)
      } else {
        throw IllegalArgumentException("Required argument \"advertise_id\" is missing and does not have an android:defaultValue")
      }
    }
  }
}

/*
 * Carries the announce screen's attribute id as a navigation argument. toBundle writes it under
 * the attribute_id key, and fromBundle reads it back from that same key.
 */
package jp.jalmebex.announce

import android.os.Bundle
import androidx.navigation.NavArgs

data class AnnounceFragmentArgs(
  val attributeId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("attribute_id", this.attributeId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnnounceFragmentArgs {
      bundle.classLoader = AnnounceFragmentArgs::class.java.classLoader
      val __attributeId : Int
      // The argument is required: a bundle without the key throws IllegalArgumentException instead
      // of falling back to 0.
      if (bundle.containsKey("attribute_id")) {
        __attributeId = bundle.getInt("attribute_id")
      } else {
        throw IllegalArgumentException("Required argument \"attribute_id\" is missing and does not have an android:defaultValue")
      }
      return AnnounceFragmentArgs(__attributeId)
    }
  }
}

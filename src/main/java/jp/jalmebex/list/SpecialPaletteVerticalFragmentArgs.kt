/*
 * Holds the eight navigation arguments of a vertical palette screen and converts them to and from
 * an Android Bundle under fixed snake_case keys. toBundle writes every field, and fromBundle reads
 * them back, rejecting a bundle that lacks any key or holds null for a string. The two methods
 * must keep the same key names, or a round trip fails.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Every field is required and non-null, so no argument has a default value.
 */
data class SpecialPaletteVerticalFragmentArgs(
  val paletteContext: String,
  val paletteId: String,
  val isBadgeVisible: Boolean,
  val title: String,
  val sortOrder: String,
  val titleType: String,
  val textArea: String,
  val tips: String
) : NavArgs {
  /**
   * These keys must match the ones fromBundle reads; renaming one here makes fromBundle throw for
   * a missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("palette_context", this.paletteContext)
    result.putString("palette_id", this.paletteId)
    result.putBoolean("is_badge_visible", this.isBadgeVisible)
    result.putString("title", this.title)
    result.putString("sort_order", this.sortOrder)
    result.putString("title_type", this.titleType)
    result.putString("text_area", this.textArea)
    result.putString("tips", this.tips)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpecialPaletteVerticalFragmentArgs {
      // The class loader is set before any key is read, so the bundle unparcels with this app's
      // classes.
      bundle.classLoader = SpecialPaletteVerticalFragmentArgs::class.java.classLoader
      val __paletteContext : String
      // Each string argument fails in two ways, an absent key or a present key holding null, and
      // both throw IllegalArgumentException.
      if (bundle.containsKey("palette_context")) {
        __paletteContext = bundle.getString("palette_context") ?: throw
            IllegalArgumentException("Argument \"palette_context\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"palette_context\" is missing and does not have an android:defaultValue")
      }
      val __paletteId : String
      if (bundle.containsKey("palette_id")) {
        __paletteId = bundle.getString("palette_id") ?: throw
            IllegalArgumentException("Argument \"palette_id\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"palette_id\" is missing and does not have an android:defaultValue")
      }
      val __isBadgeVisible : Boolean
      if (bundle.containsKey("is_badge_visible")) {
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // would otherwise hide an absent argument.
        __isBadgeVisible = bundle.getBoolean("is_badge_visible")
      } else {
        throw IllegalArgumentException("Required argument \"is_badge_visible\" is missing and does not have an android:defaultValue")
      }
      val __title : String
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title") ?: throw
            IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __sortOrder : String
      if (bundle.containsKey("sort_order")) {
        __sortOrder = bundle.getString("sort_order") ?: throw
            IllegalArgumentException("Argument \"sort_order\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"sort_order\" is missing and does not have an android:defaultValue")
      }
      val __titleType : String
      if (bundle.containsKey("title_type")) {
        __titleType = bundle.getString("title_type") ?: throw
            IllegalArgumentException("Argument \"title_type\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"title_type\" is missing and does not have an android:defaultValue")
      }
      val __textArea : String
      if (bundle.containsKey("text_area")) {
        __textArea = bundle.getString("text_area") ?: throw
            IllegalArgumentException("Argument \"text_area\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"text_area\" is missing and does not have an android:defaultValue")
      }
      val __tips : String
      if (bundle.containsKey("tips")) {
        __tips = bundle.getString("tips") ?: throw
            IllegalArgumentException("Argument \"tips\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"tips\" is missing and does not have an android:defaultValue")
      }
      // This point is reached only when all eight keys were present and every string was non-null;
      // values are passed in declaration order.
      return SpecialPaletteVerticalFragmentArgs(__paletteContext, __paletteId, __isBadgeVisible,
          __title, __sortOrder, __titleType, __textArea, __tips)
    }
  }
}

/*
 * Converts the eight arguments for the special palette object list screen between a typed object
 * and an Android Bundle. toBundle writes each field under a snake_case key, and fromBundle reads
 * the same keys back, so a key renamed in one method must be renamed in the other. fromBundle
 * accepts no partial input: a missing key, or a string key mapped to null, throws
 * IllegalArgumentException, because no argument has a default value.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Every field is required and non-null. Because this is a data class, two instances with the same
 * eight values are equal.
 */
data class SpecialPaletteObjectListFragmentArgs(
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
   * Each call returns a new Bundle. Passing it to fromBundle gives back an object equal to this
   * one.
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
    fun fromBundle(bundle: Bundle): SpecialPaletteObjectListFragmentArgs {
      // The class loader is set before any value is read, so the bundle unpacks its contents with
      // this class's loader.
      bundle.classLoader = SpecialPaletteObjectListFragmentArgs::class.java.classLoader
      val __paletteContext : String?
      if (bundle.containsKey("palette_context")) {
        __paletteContext = bundle.getString("palette_context")
        if (__paletteContext == null) {
          throw IllegalArgumentException("Argument \"palette_context\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"palette_context\" is missing and does not have an android:defaultValue")
      }
      val __paletteId : String?
      if (bundle.containsKey("palette_id")) {
        __paletteId = bundle.getString("palette_id")
        if (__paletteId == null) {
          throw IllegalArgumentException("Argument \"palette_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"palette_id\" is missing and does not have an android:defaultValue")
      }
      val __isBadgeVisible : Boolean
      // getBoolean returns false for an absent key. This check is what makes a missing flag an
      // error instead of a silent false. No null check follows because the value is a primitive.
      if (bundle.containsKey("is_badge_visible")) {
        __isBadgeVisible = bundle.getBoolean("is_badge_visible")
      } else {
        throw IllegalArgumentException("Required argument \"is_badge_visible\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __sortOrder : String?
      if (bundle.containsKey("sort_order")) {
        __sortOrder = bundle.getString("sort_order")
        if (__sortOrder == null) {
          throw IllegalArgumentException("Argument \"sort_order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sort_order\" is missing and does not have an android:defaultValue")
      }
      val __titleType : String?
      if (bundle.containsKey("title_type")) {
        __titleType = bundle.getString("title_type")
        if (__titleType == null) {
          throw IllegalArgumentException("Argument \"title_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title_type\" is missing and does not have an android:defaultValue")
      }
      val __textArea : String?
      if (bundle.containsKey("text_area")) {
        __textArea = bundle.getString("text_area")
        if (__textArea == null) {
          throw IllegalArgumentException("Argument \"text_area\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"text_area\" is missing and does not have an android:defaultValue")
      }
      val __tips : String?
      if (bundle.containsKey("tips")) {
        __tips = bundle.getString("tips")
        if (__tips == null) {
          throw IllegalArgumentException("Argument \"tips\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tips\" is missing and does not have an android:defaultValue")
      }
      // Each local here is non-null, because every branch above either assigned a non-null value
      // or threw. The arguments follow the constructor's parameter order.
      return SpecialPaletteObjectListFragmentArgs(__paletteContext, __paletteId, __isBadgeVisible, __title, __sortOrder, __titleType, __textArea, __tips)
    }
  }
}

/*
 * Carries six required string arguments for the palette object list screen and converts them to
 * and from a Bundle. toBundle writes the same six keys that fromBundle reads, so a round trip
 * yields an equal data class. fromBundle rejects any bundle that lacks a key or holds null for it.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaletteObjectListFragmentArgs(
    val paletteId: String,
    val idKey: String,
    val title: String,
    val titleType: String,
    val textArea: String,
    val tips: String
) : NavArgs {
    /**
     * These keys must match the ones fromBundle looks up; renaming a key on one side alone makes
     * fromBundle throw.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("palette_id", this.paletteId)
        result.putString("id_key", this.idKey)
        result.putString("title", this.title)
        result.putString("title_type", this.titleType)
        result.putString("text_area", this.textArea)
        result.putString("tips", this.tips)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaletteObjectListFragmentArgs {
            // Sets the loader before any read, so values in the bundle unmarshal with this class's
            // class loader.
            bundle.classLoader = PaletteObjectListFragmentArgs::class.java.classLoader
            // Each argument runs the same two checks: an absent key and a key present with a null
            // value both throw IllegalArgumentException, with different messages. Example: a
            // bundle holding only "palette_id" passes the first block and fails on "id_key".
            val __paletteId : String?
            if (bundle.containsKey("palette_id")) {
                __paletteId = bundle.getString("palette_id")
                // Only null fails here; an empty string is accepted as a valid value.
                if (__paletteId == null) {
                    throw IllegalArgumentException("Argument \"palette_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Checks run in constructor order, so only the first missing key is reported even
                // when several are absent.
                throw IllegalArgumentException("Required argument \"palette_id\" is missing and does not have an android:defaultValue")
            }
            val __idKey : String?
            if (bundle.containsKey("id_key")) {
                __idKey = bundle.getString("id_key")
                if (__idKey == null) {
                    throw IllegalArgumentException("Argument \"id_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id_key\" is missing and does not have an android:defaultValue")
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
            // Reached only when all six blocks have assigned non-null values, which lets the
            // nullable locals be passed as non-null String parameters.
            return PaletteObjectListFragmentArgs(__paletteId, __idKey, __title, __titleType,
                    __textArea, __tips)
        }
    }
}

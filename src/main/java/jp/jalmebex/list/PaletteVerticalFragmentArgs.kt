/*
 * Carries the six required string arguments of the palette vertical screen through an Android
 * Bundle for Navigation. toBundle writes each property under a snake_case key, and fromBundle
 * reads them back with the same keys, so the two sets of keys must stay in step. fromBundle stops
 * at the first problem and throws IllegalArgumentException when a key is absent or maps to null.
 * No argument has a default value.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaletteVerticalFragmentArgs(
        val paletteId: String,
        val idKey: String,
        val title: String,
        val titleType: String,
        val textArea: String,
        val tips: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        // The qualified this names the args instance, because inside apply the receiver is the new
        // Bundle.
        putString("palette_id", this@PaletteVerticalFragmentArgs.paletteId)
        putString("id_key", this@PaletteVerticalFragmentArgs.idKey)
        putString("title", this@PaletteVerticalFragmentArgs.title)
        putString("title_type", this@PaletteVerticalFragmentArgs.titleType)
        putString("text_area", this@PaletteVerticalFragmentArgs.textArea)
        putString("tips", this@PaletteVerticalFragmentArgs.tips)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaletteVerticalFragmentArgs {
            // This sets the class loader on the caller's own bundle before any value is read.
            bundle.classLoader = PaletteVerticalFragmentArgs::class.java.classLoader
            // Each key gets two checks with different messages. A missing key fails here. A key
            // that is present but maps to null passes containsKey, and getString then returns
            // null, which hits the elvis throw. For example, {"palette_id": null} gives the
            // "non-null but was passed a null value" error.
            if (!bundle.containsKey("palette_id")) {
                throw IllegalArgumentException(
                        "Required argument \"palette_id\" is missing and does not have an android:defaultValue"
                )
            }
            val paletteId = bundle.getString("palette_id") ?: throw IllegalArgumentException(
                    "Argument \"palette_id\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("id_key")) {
                throw IllegalArgumentException(
                        "Required argument \"id_key\" is missing and does not have an android:defaultValue"
                )
            }
            val idKey = bundle.getString("id_key") ?: throw IllegalArgumentException(
                    "Argument \"id_key\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException(
                        "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            }
            val title = bundle.getString("title") ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("title_type")) {
                throw IllegalArgumentException(
                        "Required argument \"title_type\" is missing and does not have an android:defaultValue"
                )
            }
            val titleType = bundle.getString("title_type") ?: throw IllegalArgumentException(
                    "Argument \"title_type\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("text_area")) {
                throw IllegalArgumentException(
                        "Required argument \"text_area\" is missing and does not have an android:defaultValue"
                )
            }
            val textArea = bundle.getString("text_area") ?: throw IllegalArgumentException(
                    "Argument \"text_area\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("tips")) {
                throw IllegalArgumentException(
                        "Required argument \"tips\" is missing and does not have an android:defaultValue"
                )
            }
            val tips = bundle.getString("tips") ?: throw IllegalArgumentException(
                    "Argument \"tips\" is marked as non-null but was passed a null value."
            )
            // Keys are checked in declaration order, so only the first bad key is reported. With
            // both "title" and "tips" missing, the error names only "title".
            return PaletteVerticalFragmentArgs(
                    paletteId,
                    idKey,
                    title,
                    titleType,
                    textArea,
                    tips
            )
        }
    }
}

/*
 * Carries the title, keyword and is_svod flag for the meta-list search result screen. toBundle
 * writes them into a Bundle and fromBundle reads them back under the same three keys. fromBundle
 * checks the keys in order and throws IllegalArgumentException at the first one that is missing or
 * null, so the key names in both methods must stay identical.
 */
package jp.jalmebex.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultMetaListFragmentArgs(
    val title: String,
    val keyword: String,
    val isSvod: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("keyword", this.keyword)
        result.putBoolean("is_svod", this.isSvod)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultMetaListFragmentArgs {
            // Sets this class's loader on the Bundle before any value is read from it.
            bundle.setClassLoader(SearchResultMetaListFragmentArgs::class.java.classLoader)
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __keyword : String
            if (bundle.containsKey("keyword")) {
                __keyword = bundle.getString("keyword") ?:
                        throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"keyword\" is missing and does not have an android:defaultValue")
            }
            val __isSvod : Boolean
            // A Boolean in a Bundle cannot be null, so only presence is checked; without the
            // check, getBoolean would quietly return false.
            if (bundle.containsKey("is_svod")) {
                __isSvod = bundle.getBoolean("is_svod")
            } else {
                throw IllegalArgumentException("Required argument \"is_svod\" is missing and does not have an android:defaultValue")
            }
            return SearchResultMetaListFragmentArgs(__title, __keyword, __isSvod)
        }
    }
}

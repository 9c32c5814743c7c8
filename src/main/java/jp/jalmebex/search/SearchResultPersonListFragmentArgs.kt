/*
 * Carries the one keyword argument of the person-list search result screen; toBundle writes it and
 * fromBundle reads it back under the key "keyword".
 */
package jp.jalmebex.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultPersonListFragmentArgs(
    val keyword: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultPersonListFragmentArgs {
            bundle.setClassLoader(SearchResultPersonListFragmentArgs::class.java.classLoader)
            val __keyword : String
            if (bundle.containsKey("keyword")) {
                // A key that is present but holds null is rejected just like a missing key, so
                // keyword is never null.
                __keyword = bundle.getString("keyword") ?:
                        throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"keyword\" is missing and does not have an android:defaultValue")
            }
            return SearchResultPersonListFragmentArgs(__keyword)
        }
    }
}

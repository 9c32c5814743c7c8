/*
 * Navigation arguments for MyListFragment, carrying the required selectTab string under the
 * "selectTab" key that toBundle writes.
 */
package jp.jalmebex.mylist

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyListFragmentArgs(
    val selectTab: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("selectTab", this.selectTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyListFragmentArgs {
            // The class loader is set so the bundle's contents unparcel with this module's
            // classes.
            bundle.classLoader = MyListFragmentArgs::class.java.classLoader
            val __selectTab : String?
            if (bundle.containsKey("selectTab")) {
                __selectTab = bundle.getString("selectTab")
                if (__selectTab == null) {
                    throw IllegalArgumentException("Argument \"selectTab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectTab\" is missing and does not have an android:defaultValue")
            }
            return MyListFragmentArgs(__selectTab)
        }
    }
}

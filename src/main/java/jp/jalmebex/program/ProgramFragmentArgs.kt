/*
 * Moves one integer meta id between a Bundle key "meta_id" and a typed NavArgs object, with
 * toBundle and fromBundle as inverses.
 */
package jp.jalmebex.program

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProgramFragmentArgs(
    val metaId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramFragmentArgs {
            bundle.classLoader = ProgramFragmentArgs::class.java.classLoader
            val __metaId : Int
            // A missing key gives 0, the same as the constructor default, so an empty bundle
            // yields ProgramFragmentArgs(0).
            if (bundle.containsKey("meta_id")) {
                __metaId = bundle.getInt("meta_id")
            } else {
                __metaId = 0
            }
            return ProgramFragmentArgs(__metaId)
        }
    }
}

/*
 * Builds the NavDirections for the two actions that leave the palette vertical screen. The private
 * constructor leaves the companion factories as the only way to get them.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

class PaletteVerticalFragmentDirections private constructor() {
    /**
     * metaId travels in the Bundle under "meta_id", so the destination must read that same key.
     */
    private data class PaletteVerticalToProgramFragment(val metaId: Int) : NavDirections {
        override val actionId: Int =
                R.id.palette_vertical_to_program_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this@PaletteVerticalToProgramFragment.metaId)
            return result
        }
    }

    companion object {
        fun paletteVerticalToProgramFragment(metaId: Int): NavDirections =
                PaletteVerticalToProgramFragment(metaId)

        /**
         * ActionOnlyNavDirections carries the action id with no arguments.
         */
        fun paletteVerticalToLoginActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.palette_vertical_to_login_activity)
    }
}

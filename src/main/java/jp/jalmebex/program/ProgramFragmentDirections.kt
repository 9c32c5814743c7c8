/*
 * Builds the navigation directions that leave the program screen. Each companion function returns
 * a NavDirections that pairs an action id from R.id with an arguments Bundle. The login action
 * carries no arguments. The episode and program actions carry an integer meta id under "meta_id".
 * The genre action carries a genre id and a LeanplumPaletteTransfer. The private classes are data
 * classes, so two directions with equal arguments compare equal. The constructor is private, so
 * callers reach these directions only through the companion functions.
 */
package jp.jalmebex.program

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.jalmebex.R
import jp.jalmebex.java.LeanplumPaletteTransfer

class ProgramFragmentDirections private constructor() {
    private data class ProgramToEpisodeActivity(
        val metaId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.program_to_episode_activity

        /**
         * Each read builds a new Bundle from the stored meta id.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    private data class ProgramToGenreFragment(
        val genreId: Int,
        val leanplumTransfer: LeanplumPaletteTransfer
    ) : NavDirections {
        override val actionId: Int = R.id.program_to_genre_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("genre_id", this.genreId)
            // This type check runs each time arguments is read. If the transfer type is neither
            // Parcelable nor Serializable, reading arguments throws UnsupportedOperationException,
            // while constructing the object does not.
            if (Parcelable::class.java.isAssignableFrom(LeanplumPaletteTransfer::class.java)) {
                result.putParcelable("leanplum_transfer", this.leanplumTransfer as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LeanplumPaletteTransfer::class.java)) {
                result.putSerializable("leanplum_transfer", this.leanplumTransfer as Serializable)
            } else {
                throw UnsupportedOperationException(LeanplumPaletteTransfer::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ProgramToProgramFragment(
        val metaId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.program_to_program_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    companion object {
        fun programToLoginActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.program_to_login_activity)

        fun programToEpisodeActivity(metaId: Int): NavDirections =
                ProgramToEpisodeActivity(metaId)

        fun programToGenreFragment(
            genreId: Int,
            leanplumTransfer: LeanplumPaletteTransfer
        ): NavDirections = ProgramToGenreFragment(genreId, leanplumTransfer)

        fun programToProgramFragment(metaId: Int): NavDirections =
                ProgramToProgramFragment(metaId)
    }
}

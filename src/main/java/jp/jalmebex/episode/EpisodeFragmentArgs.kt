/*
 * Converts the single required meta_id integer between a navigation Bundle and a typed value;
 * toBundle writes it and fromBundle reads it back.
 */
package jp.jalmebex.episode

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodeFragmentArgs(
    val metaId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodeFragmentArgs {
            bundle.classLoader = EpisodeFragmentArgs::class.java.classLoader
            val __metaId : Int
            // containsKey separates an absent key from a stored 0, so a missing argument throws
            // instead of silently becoming 0.
            if (bundle.containsKey("meta_id")) {
                __metaId = bundle.getInt("meta_id")
            } else {
                throw IllegalArgumentException("Required argument \"meta_id\" is missing and does not have an android:defaultValue")
            }
            return EpisodeFragmentArgs(__metaId)
        }
    }
}

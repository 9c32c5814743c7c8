/*
 * Supplies navigation actions out of the genre list, each carrying one integer under the key
 * "meta_id" toward a program fragment or an episode activity. Only the companion factories can
 * create them, because the constructor and both action classes are private.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.R

class GenreListFragmentDirections private constructor() {
    private data class GenreToProgramFragment(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.genre_to_program_fragment

        /**
         * Builds a new Bundle on each read, so callers never share one.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    private data class GenreToEpisodeActivity(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.genre_to_episode_activity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    companion object {
        fun genreToProgramFragment(metaId: Int): NavDirections = GenreToProgramFragment(metaId)

        fun genreToEpisodeActivity(metaId: Int): NavDirections = GenreToEpisodeActivity(metaId)
    }
}

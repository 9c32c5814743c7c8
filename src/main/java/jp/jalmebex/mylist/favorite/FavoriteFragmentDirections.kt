/*
 * Builds navigation actions from the favorites screen to either a program fragment or an episode
 * activity. Each action puts the meta id under the "meta_id" bundle key. The private constructor
 * and private classes leave the two companion factories as the only way to create them.
 */
package jp.jalmebex.mylist.favorite

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.R

class FavoriteFragmentDirections private constructor() {
    private data class FavoriteToProgramFragment(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.favorite_to_program_fragment

        /**
         * The getter builds a fresh Bundle on every access.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putInt("meta_id", this@FavoriteToProgramFragment.metaId)
        }
    }

    private data class FavoriteToEpisodeActivity(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.favorite_to_episode_activity

        override val arguments: Bundle get() = Bundle().apply {
            putInt("meta_id", metaId)
        }
    }

    companion object {
        fun favoriteToProgramFragment(metaId: Int): NavDirections =
            FavoriteToProgramFragment(metaId)

        fun favoriteToEpisodeActivity(metaId: Int): NavDirections =
            FavoriteToEpisodeActivity(metaId)
    }
}

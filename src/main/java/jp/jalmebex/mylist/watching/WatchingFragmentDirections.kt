/*
 * Builds the navigation actions that leave the watching screen: one carries no arguments, and two
 * put a meta ID into a Bundle under "meta_id" for the destination to read. Callers must use the
 * companion factories, because the class and its action types are private.
 */
package jp.jalmebex.mylist.watching

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

class WatchingFragmentDirections private constructor() {
    private data class WatchingToProgramFragment(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.watching_to_program_fragment

        /**
         * A new Bundle is built on each read, so changing one copy never affects the next.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putInt("meta_id", metaId)
        }
    }

    private data class WatchingToEpisodeActivity(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.watching_to_episode_activity

        override val arguments: Bundle get() = Bundle().apply {
            putInt("meta_id", metaId)
        }
    }

    companion object {
        fun watchingToHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.watching_to_history_fragment)

        fun watchingToProgramFragment(metaId: Int): NavDirections =
            WatchingToProgramFragment(metaId)

        fun watchingToEpisodeActivity(metaId: Int): NavDirections =
            WatchingToEpisodeActivity(metaId)
    }
}

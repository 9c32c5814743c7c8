/*
 * Builds the navigation actions the my-list screen can trigger. Each factory in the companion
 * returns a NavDirections that pairs an action id with a Bundle of arguments; the history action
 * carries no arguments. The private data classes build a new Bundle each time arguments is read.
 */
package jp.jalmebex.mylist

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

class MyListFragmentDirections private constructor() {
    /**
     * Equality and hashing come from metaId alone, because actionId is declared in the body and
     * not in the constructor.
     */
    private data class MylistToProgramFragment(val metaId: Int) : NavDirections {
        override val actionId = R.id.mylist_to_program_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Argument keys are plain strings, so a misspelt key is not caught at compile
                // time.
                result.putInt("meta_id", this.metaId)
                return result
            }
    }

    private data class MylistToEpisodeActivity(val metaId: Int) : NavDirections {
        override val actionId = R.id.mylist_to_episode_activity
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("meta_id", this.metaId)
                return result
            }
    }

    private data class MylistToLoginActivity(val mylistType: String) : NavDirections {
        override val actionId = R.id.mylist_to_login_activity
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mylist_type", this.mylistType)
                return result
            }
    }

    companion object {
        fun mylistToProgramFragment(metaId: Int): NavDirections = MylistToProgramFragment(metaId)

        /**
         * ActionOnlyNavDirections supplies an empty Bundle, since the history action takes no
         * arguments.
         */
        fun mylistToHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.mylist_to_history_fragment)

        fun mylistToEpisodeActivity(metaId: Int): NavDirections =
            MylistToEpisodeActivity(metaId)

        fun mylistToLoginActivity(mylistType: String): NavDirections =
            MylistToLoginActivity(mylistType)

        /**
         * The genre action writes its id under "genre_id", not "meta_id".
         */
        fun mylistToGenreFragment(genreId: Int): NavDirections = MylistToGenreFragment(genreId)
    }

    private data class MylistToGenreFragment(val genreId: Int) : NavDirections {
        override val actionId = R.id.mylist_to_genre_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("genre_id", this.genreId)
                return result
            }
    }
}

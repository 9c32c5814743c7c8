/*
 * Supplies navigation actions out of the palette object list: to a program fragment, an episode
 * activity, a genre fragment, another palette object list, a web view and a login activity. Each
 * action that takes arguments is a private data class whose Bundle is rebuilt on each read, and
 * the companion factories are the only way to obtain any action. Being data classes, two actions
 * with the same arguments compare equal.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

class PaletteObjectListFragmentDirections private constructor() {
    private data class PaletteObjectListToProgramFragment(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.palette_object_list_to_program_fragment

        /**
         * A new Bundle per read keeps one caller's changes out of another's.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    private data class PaletteObjectListToEpisodeActivity(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.palette_object_list_to_episode_activity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    /**
     * Uses the key "genre_id" rather than the "meta_id" used by the program and episode actions.
     */
    private data class PaletteObjectListToGenreFragment(val genreId: Int) : NavDirections {
        override val actionId: Int = R.id.palette_object_list_to_genre_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("genre_id", this.genreId)
            return result
        }
    }

    /**
     * Navigates from one palette object list to another, passing the key and title under "id_key"
     * and "title".
     */
    private data class PaletteObjectListToPaletteObjectListFragment(
        val idKey: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.palette_object_list_to_palette_object_list_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id_key", this.idKey)
            result.putString("title", this.title)
            return result
        }
    }

    /**
     * The url is passed unchanged as a string under "url".
     */
    private data class PaletteObjectListToWebviewFragment(val url: String) : NavDirections {
        override val actionId: Int = R.id.palette_object_list_to_webview_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
    }

    companion object {
        /**
         * Takes no arguments, so a plain ActionOnlyNavDirections is enough and its Bundle is
         * empty.
         */
        fun paletteObjectListToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.palette_object_list_to_login_activity)

        fun paletteObjectListToProgramFragment(metaId: Int): NavDirections =
                PaletteObjectListToProgramFragment(metaId)

        fun paletteObjectListToEpisodeActivity(metaId: Int): NavDirections =
                PaletteObjectListToEpisodeActivity(metaId)

        fun paletteObjectListToGenreFragment(genreId: Int): NavDirections =
                PaletteObjectListToGenreFragment(genreId)

        fun paletteObjectListToPaletteObjectListFragment(idKey: String, title: String):
                NavDirections = PaletteObjectListToPaletteObjectListFragment(idKey, title)

        fun paletteObjectListToWebviewFragment(url: String): NavDirections =
                PaletteObjectListToWebviewFragment(url)
    }
}
